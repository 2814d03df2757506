/*
 * Declares a single hook through which an implementer receives an updated Profile.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.requiredFields

import com.torvatec.domain.feature.profile.model.Profile

interface FillRequiredFieldsCallback {
    fun updateProfile(profile: Profile)
}
