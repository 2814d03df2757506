package com.torvatec.domain.feature.onboarding.model

/**
 * The tabs that show their onboarding on the first visit.
 */
enum class OnboardingScreen {
    HOME,
    CATALOG,
    CART,
    CARD,
    PROFILE,
    OTHER,
}
