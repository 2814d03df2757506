/*
 * Declares the main screen's event handlers, each with an empty default body, so implementers
 * override only the events they need and skip the rest.
 */
package com.torvatec.mhand.ui.screens.main.view

import com.torvatec.domain.model.main.Coupon

interface MainScreenCallback {
    fun navigateToAboutService() {}

    fun navigateToProfile() {}

    fun navigateToHelp() {}

    fun onConfirmCity() {}

    fun hideDiscountBanner() {}

    fun showCouponBottomSheet() {}

    fun hideCouponBottomSheet() {}

    fun hideCouponBanner(coupon: Boolean) {}

    fun chooseCity(city: String) {}

    fun onClickGetCoupon(coupon: Coupon) {}

    /**
     * Unlike onClickGetCoupon, this accepts a null coupon.
     */
    fun onClickChooseCity(coupon: Coupon?) {}

    fun onClickPrivacyPolicy() {}

    fun refreshPage() {}

    fun disableCityBottomSheet() {}

    fun onClickStory(storyIndex: Int) {}

    fun onSubmitUserSurvey(chosenItem: Int) {}
}
