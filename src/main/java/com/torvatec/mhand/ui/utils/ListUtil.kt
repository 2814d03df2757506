/*
 * Reflectively collects the values of all fields declared on the receiver's own class.
 */
package com.torvatec.mhand.ui.utils

fun <T : Any> T.componentsAsList(): List<Any?> {
    return this::class.java.declaredFields
        .map { it.isAccessible = true; it.get(this) }
}
