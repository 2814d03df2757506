/*
 * Lambda object that forwards each invocation to the callback's refresh.
 */
package com.torvatec.mhand.presentation.feature.card.ui

class CardScreenRefresh(private val callback: CardScreenCallback) : () -> Unit {
    override fun invoke() {
        callback.refresh()
    }
}
