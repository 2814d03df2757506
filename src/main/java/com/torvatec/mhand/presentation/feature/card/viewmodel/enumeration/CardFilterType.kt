/*
 * Lists the filters for card transactions, each with its display title.
 */
package com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration

enum class CardFilterType(val title: String) {
    ALL("Все"),
    YEAR("За год"),
    MONTH("За месяц"),
    DAY("За день")
}
