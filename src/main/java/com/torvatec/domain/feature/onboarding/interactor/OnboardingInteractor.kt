/*
 * Keeps onboarding state as "shown" flags in AppSettingsRepository. The intro uses the INTRO key
 * and each OnboardingScreen uses its enum name, and a screen's onboarding is active while its flag
 * is unset.
 */
package com.torvatec.domain.feature.onboarding.interactor

import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository

/**
 * The intro and each tab's onboarding are shown until marked shown; declining the intro marks all.
 */
class OnboardingInteractor(
    private val appSettingsRepository: AppSettingsRepository
) {
    suspend fun isIntroScreenShown(): Boolean = appSettingsRepository.isOnboardingShown(INTRO)

    suspend fun setIntroScreenShown() = appSettingsRepository.setOnboardingShown(INTRO)

    suspend fun isOnboardingActive(screen: OnboardingScreen): Boolean =
        !appSettingsRepository.isOnboardingShown(screen.name)

    suspend fun finishOnboarding(screen: OnboardingScreen) =
        appSettingsRepository.setOnboardingShown(screen.name)

    /**
     * Marks every OnboardingScreen entry but not INTRO, whose flag only setIntroScreenShown sets.
     */
    suspend fun disableAllOnboardings() {
        OnboardingScreen.entries.forEach { screen -> finishOnboarding(screen) }
    }

    private companion object {
        const val INTRO = "INTRO"
    }
}
