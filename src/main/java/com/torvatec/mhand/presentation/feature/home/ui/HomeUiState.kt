package com.torvatec.mhand.presentation.feature.home.ui

import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.home.model.Story
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.profile.model.Profile

/**
 * What the loaded home screen shows. Profile and card are null for a guest or when their lookup
 * failed; couponAmount is -1 while unknown.
 */
data class HomeUiState(
    val stories: List<Story> = emptyList(),
    val newProducts: List<Product> = emptyList(),
    val brands: List<Brand> = emptyList(),
    val profile: Profile? = null,
    val card: Card? = null,
    val isAuthorized: Boolean = false,
    val showCouponBanner: Boolean = false,
    val couponAmount: Int = -1,
)
