/*
 * Clothing audience categories, each paired with a Russian display title string.
 */
package com.torvatec.domain.model.main.enumeration

enum class ClothesAudience(val title: String) {
    MEN("Мужская"),
    WOMEN("Женская"),
    KIDS("Детская"),
    UNRESOLVED("")
}
