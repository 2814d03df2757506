/*
 * No-argument action that forwards to the callback's refreshPage when invoked.
 */
package com.torvatec.mhand.ui.screens.main.view

class RefreshPageAction(
    private val callback: MainScreenCallback
) : () -> Unit {
    override fun invoke() {
        callback.refreshPage()
    }
}
