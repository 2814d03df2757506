package com.torvatec.mhand.presentation.feature.onboarding.model

/**
 * Screen edge an onboarding card is pinned to.
 */
enum class CardAlignment {
    TOP,
    BOTTOM,
}
