/*
 * Supplies a composable that calls HomeOnboarding with an empty trailing lambda.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.runtime.Composable

internal val homeOnboardingLambda3: @Composable () -> Unit
    @Composable get() = { HomeOnboarding {} }
