/*
 * Holds the profile for the required-fields UI state, defaulting to an empty Profile.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.requiredFields

import com.torvatec.domain.feature.profile.model.Profile

data class FieldsUiState(
    val profile: Profile = Profile(),
)
