/*
 * Two composable lambdas render one OnboardingCard with fixed sample text, a "1/4" counter and
 * empty callbacks over a Scrim; the second wraps the first in a Surface.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.onboarding.model.CardAlignment
import com.torvatec.mhand.presentation.feature.shared.header.ui.Scrim

object ComposableSingletonsOnboardingCardKt {
    /**
     * Scrim comes first, so inside a stacking parent such as the Surface below, the card draws
     * over it.
     */
    val lambda1: @Composable () -> Unit = {
        Scrim({ })
        OnboardingCard(
            title = "Text test",
            description = "Some test information for testing experience",
            iconRes = R.drawable.ic_home,
            itemCounter = "1/4",
            hasPrevious = true,
            isFinish = false,
            alignment = CardAlignment.TOP,
            onClickNext = {},
            onClickPrevious = {}
        )
    }

    val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
