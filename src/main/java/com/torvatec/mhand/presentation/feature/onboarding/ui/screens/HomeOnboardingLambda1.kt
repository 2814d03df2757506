/*
 * Draws one Pair as a StoriesItem, with first as the title and second as the image resource, and
 * ignores the Int argument.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.runtime.Composable
import com.torvatec.mhand.presentation.feature.home.ui.components.StoriesItem

internal val homeOnboardingLambda1: @Composable (Pair<String, Int>, Int) -> Unit
    @Composable get() = { item, _ ->
            StoriesItem(imageIconRes = item.second, title = item.first)
        }
