/*
 * Zero-argument action that forwards to the callback's refresh when invoked.
 */
package com.torvatec.mhand.presentation.feature.home.ui

private class RefreshHomeAction(private val callback: HomeScreenCallback) : () -> Unit {
    override fun invoke() = callback.refresh()
}
