/*
 * Matches homeOnboardingLambda1: a pair ("A", 7) draws a StoriesItem titled "A" with image
 * resource 7, and the Int argument goes unused.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.runtime.Composable
import com.torvatec.mhand.presentation.feature.home.ui.components.StoriesItem

internal val homeOnboardingLambda2: @Composable (Pair<String, Int>, Int) -> Unit
    @Composable get() = { item, _ ->
            StoriesItem(imageIconRes = item.second, title = item.first)
        }
