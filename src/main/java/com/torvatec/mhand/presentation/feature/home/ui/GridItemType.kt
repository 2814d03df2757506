/*
 * Turns a content-type function on items into one on list indices by reading items[index].
 */
package com.torvatec.mhand.presentation.feature.home.ui

private class GridItemType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
