package com.torvatec.mhand.presentation.utils.list

/**
 * Adds the item when the list lacks it and removes it when it holds it.
 */
fun <T> MutableList<T>.toggleItem(item: T) {
    if (!remove(item)) add(item)
}
