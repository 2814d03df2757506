/*
 * Forwards the chosen filter index to the callback first, then calls hide.
 */
package com.torvatec.mhand.presentation.feature.card.ui

class FilterChosenAction(private val callback: CardScreenCallback, private val hide: () -> Unit) : (Int) -> Unit {
    override fun invoke(chosen: Int) {
        callback.chooseFilter(chosen)
        hide()
    }
}
