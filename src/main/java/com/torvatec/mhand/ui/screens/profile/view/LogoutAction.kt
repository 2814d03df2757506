/*
 * Exposes the callback's logout as a no-argument function object that calls it directly.
 */
package com.torvatec.mhand.ui.screens.profile.view

import com.torvatec.mhand.presentation.feature.profile.ui.ProfileCallback

private class LogoutAction(private val callback: ProfileCallback) : () -> Unit {
    override fun invoke() {
        callback.logout()
    }
}
