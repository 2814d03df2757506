/*
 * Retry action for the offline screen that asks the callback to refresh.
 */
package com.torvatec.mhand.presentation.feature.home.ui

internal class NoInternetRetryAction(private val callback: HomeScreenCallback) : () -> Unit {
    override fun invoke() = callback.refresh()
}
