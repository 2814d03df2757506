/*
 * A no-argument function object that runs the callback's reload when invoked.
 */
package com.torvatec.mhand.ui.screens.profile.view

class ProfileScreenReloadAction(private val callback: ProfileScreenCallback) : () -> Unit {
    override fun invoke() {
        callback.reload()
    }
}
