/*
 * Supplies a composable that calls OtherOnboarding with an empty trailing lambda.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.runtime.Composable

internal val otherOnboardingLambda1: @Composable () -> Unit
    @Composable get() = { OtherOnboarding {} }
