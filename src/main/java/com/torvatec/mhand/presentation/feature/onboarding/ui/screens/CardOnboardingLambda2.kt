/*
 * Wraps cardOnboardingLambda1 in a Material 3 Surface with default theme colours and shape.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val cardOnboardingLambda2: @Composable () -> Unit
    @Composable get() = { Surface(content = cardOnboardingLambda1) }
