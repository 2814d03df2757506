/*
 * Shows a form where the user completes the required profile fields and hands the edited profile
 * to the view model. FillRequiredFieldsScreen collects the view model's profile and state, wraps
 * the save event in a callback and passes both down through FillRequiredFieldsContent.
 * FillRequiredFields keeps each field in saveable local state seeded from the incoming profile and
 * derives whether the proceed button is enabled. Whenever the view model's state changes to
 * UserData, the screen also re-sends the profile it currently holds.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.requiredFields

import android.util.Patterns

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet.components.EditProfileFields
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.date.DateValidator

@Composable
fun FillRequiredFieldsScreen(
    vm: ProfileViewModel,
    openMainScreen: () -> Unit,
) {
    val profile by vm.profile.collectAsState()
    val state by vm.state.collectAsStateWithLifecycle()

    // A new callback object is built on every recomposition. It only turns a Profile into a
    // SaveProfileChanges event.
    val callback = object : FillRequiredFieldsCallback {
        override fun updateProfile(profile: Profile) {
            vm.handleEvent(ProfileContract.Event.SaveProfileChanges(profile))
        }
    }

    // Keyed on state, so the effect restarts on each state change. It sends the profile value read
    // during the recomposition that caused the change.
    LaunchedEffect(key1 = state) {
        if (state is ProfileContract.State.UserData) {
            vm.handleEvent(ProfileContract.Event.SaveProfileChanges(profile))
        }
    }

    // FieldsUiState is rebuilt from the latest collected profile on every recomposition.
    FillRequiredFieldsContent(
        state = FieldsUiState(profile),
        callback = callback,
        openMainScreen
    )
}

@Composable
private fun FillRequiredFieldsContent(
    state: FieldsUiState,
    callback: FillRequiredFieldsCallback,
    openProfile: () -> Unit
) {
    // The save event is dispatched before the navigation lambda runs, so it is sent even though
    // the screen is then left.
    FillRequiredFields(model = state.profile, onSave = {
        callback.updateProfile(it)
        openProfile()
    })
}

@Composable
fun FillRequiredFields(model: Profile, onSave: (Profile) -> Unit) {
    // rememberSaveable seeds each field once from model and keeps it across configuration changes.
    // A later model passed in does not reset fields that are already in composition.
    var firstName by rememberSaveable { mutableStateOf(model.firstName) }
    var lastName by rememberSaveable { mutableStateOf(model.lastName) }
    var email by rememberSaveable { mutableStateOf(model.email) }
    var city by rememberSaveable { mutableStateOf(model.city) }
    var birthday by rememberSaveable { mutableStateOf(model.birthday) }

    // derivedStateOf reads the five snapshot states, so it recomputes whenever any of them
    // changes. First and last name are mandatory, while an empty email or birthday passes. For
    // example, "Ann" with an empty last name keeps the button disabled.
    val isSaveButtonEnabled by remember {
        derivedStateOf {
            val isFirstNameError = firstName.isEmpty()
            val isLastNameError = lastName.isEmpty()
            val isEmailError = email.isNotEmpty() && !email.matches(Patterns.EMAIL_ADDRESS.toRegex())

            var isBirthdayError = false

            // A birthday that cannot be parsed counts as invalid
            if (birthday.isNotEmpty()) {
                // A parsed date that is not before today also sets the error.
                isBirthdayError = !runCatching {
                    DateValidator.isBeforeToday(birthday)
                }.getOrDefault(false)
            }

            !isFirstNameError && !isLastNameError && !isEmailError && !isBirthdayError
        }
    }

    // rememberUpdatedState lets the click lambda read the values from the latest recomposition.
    // The Profile is built from these five fields only, so no other data from model is copied into
    // it.
    val newProfile by rememberUpdatedState(
        Profile(
            firstName = firstName,
            lastName = lastName,
            email = email,
            city = city,
            birthday = birthday
        )
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(MaterialTheme.spacers.extraLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = stringResource(R.string.fill_profile_title),
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))
            // Subtitle
            Text(
                stringResource(R.string.fill_profile_subtitle),
                color = MaterialTheme.colorScheme.secondary.copy(0.6f),
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))

            // Fields
            val emailText = if (email.endsWith(" ")) {
                // Only one trailing space is removed, and only from the text shown in the field.
                // The email state keeps the space, and validation runs on that state.
                email.dropLast(1)
            } else {
                email
            }

            // The phone field is disabled because phone is not among the values saved here. Each
            // change handler writes the raw input straight into its state.
            EditProfileFields(
                firstName = firstName,
                lastName = lastName,
                email = emailText,
                city = city,
                birthday = birthday,
                enablePhoneField = false,
                onChangeFirstName = { firstName = it },
                onChangeLastName = { lastName = it },
                onChangeEmail = { email = it },
                onChangeBirthday = { birthday = it },
                onChangeCity = { city = it },
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))

            // Button
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.proceed),
                textColor = ColorTokens.graphite,
                backgroundColor = MaterialTheme.colorScheme.primary,
                enabled = isSaveButtonEnabled,
                onClick = { onSave(newProfile) }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FillProfileFieldsScreenPreview() {
    // The theme wraps empty content, so the preview shows none of the form.
    MegahandTheme {
    }
}
