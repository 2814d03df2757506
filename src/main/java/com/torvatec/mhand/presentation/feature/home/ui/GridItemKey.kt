/*
 * Turns a key function on items into a key function on list indices.
 */
package com.torvatec.mhand.presentation.feature.home.ui

private class GridItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
