/*
 * Supplies a composable that calls CardOnboarding with an empty trailing lambda.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.runtime.Composable

internal val cardOnboardingLambda1: @Composable () -> Unit
    @Composable get() = { CardOnboarding {} }
