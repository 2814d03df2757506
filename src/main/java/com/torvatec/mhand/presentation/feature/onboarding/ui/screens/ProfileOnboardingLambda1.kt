/*
 * Supplies a composable that calls ProfileOnboarding with an empty trailing lambda.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.runtime.Composable

internal val profileOnboardingLambda1: @Composable () -> Unit
    @Composable get() = { ProfileOnboarding {} }
