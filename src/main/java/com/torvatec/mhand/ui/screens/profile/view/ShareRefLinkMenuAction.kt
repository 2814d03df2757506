/*
 * Makes the same onClickShareRefLink call as ShareRefLinkAction and holds no extra state.
 */
package com.torvatec.mhand.ui.screens.profile.view

private class ShareRefLinkMenuAction(private val callback: ProfileCallback) : () -> Unit {
    override fun invoke() {
        callback.onClickShareRefLink()
    }
}
