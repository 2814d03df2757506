/*
 * Stores one composable lambda that renders Content with an IntroductionCallback.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens.intro

import androidx.compose.runtime.Composable

object ComposableSingletonsIntroductionScreenKt {

    internal var lambda1: @Composable () -> Unit =
        {
            Content(
                object : IntroductionCallback {
                    // Both handlers are empty, so proceed and close requests from Content are
                    // ignored here.
                    override
                    fun onProceed() {
                    }

                    override
                    fun onClose() {
                    }
                }
            )
        }
}
