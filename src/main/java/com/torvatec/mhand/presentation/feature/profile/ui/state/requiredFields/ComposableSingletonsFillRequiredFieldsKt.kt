@file:Suppress("ktlint:standard:filename")

package com.torvatec.mhand.presentation.feature.profile.ui.state.requiredFields

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.torvatec.domain.feature.profile.model.Profile

// Preview content: the required-fields form for an empty profile, ignoring updates.
internal val lambda1: @Composable () -> Unit = {
	FillRequiredFields(Profile()) {   }
}

/**
 * Wraps the preview form in a Material Surface so it draws with theme background and content
 * colors.
 */
internal val lambda2: @Composable () -> Unit = {
	Surface(content = lambda1)
}
