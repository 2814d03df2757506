/*
 * Forwards to the callback's onClickShareRefLink as a no-argument function object.
 */
package com.torvatec.mhand.ui.screens.profile.view

private class ShareRefLinkAction(private val callback: ProfileCallback) : () -> Unit {
    override fun invoke() {
        callback.onClickShareRefLink()
    }
}
