/*
 * Wraps the callback's copyRefCode call as a no-argument function object.
 */
package com.torvatec.mhand.ui.screens.profile.view

private class CopyRefCodeAction(private val callback: ProfileCallback) : () -> Unit {
    override fun invoke() {
        callback.copyRefCode()
    }
}
