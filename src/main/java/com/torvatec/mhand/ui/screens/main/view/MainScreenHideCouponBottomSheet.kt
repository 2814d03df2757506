/*
 * Zero-argument function object that forwards to the callback's hideCouponBottomSheet.
 */
package com.torvatec.mhand.ui.screens.main.view

internal class MainScreenHideCouponBottomSheet(private val callback: MainScreenCallback) : () -> Unit {
    override fun invoke() = callback.hideCouponBottomSheet()
}
