/*
 * Supplies a composable that calls CatalogOnboarding with an empty trailing lambda.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.runtime.Composable

internal val catalogOnboardingLambda1: @Composable () -> Unit
    @Composable get() = { CatalogOnboarding {} }
