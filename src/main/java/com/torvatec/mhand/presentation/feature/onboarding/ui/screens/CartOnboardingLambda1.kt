/*
 * Supplies a composable that calls CartOnboarding with an empty trailing lambda.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.runtime.Composable

internal val cartOnboardingLambda1: @Composable () -> Unit
    @Composable get() = { CartOnboarding {} }
