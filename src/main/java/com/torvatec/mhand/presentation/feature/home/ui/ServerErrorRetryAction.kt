/*
 * Retry action for the server error screen that forwards to callback.refresh.
 */
package com.torvatec.mhand.presentation.feature.home.ui

internal class ServerErrorRetryAction(private val callback: HomeScreenCallback) : () -> Unit {
    override fun invoke() = callback.refresh()
}
