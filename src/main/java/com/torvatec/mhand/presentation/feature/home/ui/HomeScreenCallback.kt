/*
 * Extends the product-card callback with home-screen events such as refresh, story taps and
 * navigation, and each added method does nothing by default.
 */
package com.torvatec.mhand.presentation.feature.home.ui

import com.torvatec.mhand.presentation.feature.shared.product.callback.ProductCardCallback

internal interface HomeScreenCallback : ProductCardCallback {
    fun refresh() = Unit
    fun onClickStory(storyIndex: Int) = Unit
    fun navigateToProfile() = Unit
    fun openCouponPhoneConfirmationScreen(phone: String) = Unit
    fun openPrivacyPolicy() = Unit
    fun openAppMarketPage() = Unit
    fun hideCouponBanner() = Unit
    fun openImageView(link: String) = Unit
}
