/*
 * Immutable state for the main screen, in which every field has a default so it can be built
 * before any data is loaded.
 */
package com.torvatec.mhand.ui.screens.main.view

import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.home.model.Story
import com.torvatec.domain.model.main.enumeration.ClothesAudience
import com.torvatec.domain.feature.profile.model.Profile

/**
 * The defaults start with no error, both the coupon and discount banners shown and neither bottom
 * sheet open, and card stays null until it is set.
 */
data class MainUiState(
    val storiesList: List<Story> = emptyList(),
    val card: Card? = null,
    val city: String = "",
    val profile: Profile = Profile(),
    val bannerUrls: List<String> = emptyList(),
    val collectionsMap: Map<ClothesAudience, List<String>> = emptyMap(),
    val brandsList: List<String> = emptyList(),
    val showCouponBanner: Boolean = true,
    val showCouponBottomSheet: Boolean = false,
    val loyalitySystemErrorState: Boolean = false,
    val cityNameBottomSheetActive: Boolean = false,
    val couponErrorState: Boolean = false,
    val showDiscountBanner: Boolean = true
)
