/*
 * Turns a list position into a key by applying the key function to the item at that position.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.ordersHistory

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
