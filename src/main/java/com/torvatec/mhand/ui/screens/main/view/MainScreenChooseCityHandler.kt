/*
 * Function object that forwards each chosen coupon to the callback's choose-city handler.
 */
package com.torvatec.mhand.ui.screens.main.view

import com.torvatec.domain.model.main.Coupon

internal class MainScreenChooseCityHandler(
    private val callback: MainScreenCallback,
) : (Coupon) -> Unit {
    override fun invoke(it: Coupon) = callback.onClickChooseCity(it)
}
