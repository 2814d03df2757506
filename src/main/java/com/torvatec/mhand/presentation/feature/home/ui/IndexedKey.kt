/*
 * Builds an index-based key from a function of both the index and the item.
 */
package com.torvatec.mhand.presentation.feature.home.ui

private class IndexedKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
