/*
 * Shows a scrollable Compose form for editing a Profile. Each field lives in local state seeded
 * from the model, and EditProfileFields reads and updates it through change callbacks. A derived
 * state checks the fields and enables or disables the save button. When the user saves, the caller
 * gets a rebuilt Profile, a flag saying whether the phone number changed, and the current phone
 * text. EditAccountActions lays out the cancel and save buttons.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet.components.EditProfileFields
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.text.util.cleanPhoneNumber
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.utils.date.DateValidator

@Composable
fun EditProfileModal(
    modifier: Modifier,
    model: Profile,
    onCancel: () -> Unit,
    onSaveChanges: (Profile, Boolean, String) -> Unit,
) {

    // remember has no key, so each field is seeded from model only on first composition; passing a
    // different model later does not reset text the user has typed.
    val firstName = remember {
        mutableStateOf(model.firstName)
    }
    val lastName = remember {
        mutableStateOf(model.lastName)
    }
    val phoneNumber = remember {
        // The stored phone is cleaned, so the length check below measures the cleaned text rather
        // than the formatted input.
        mutableStateOf(cleanPhoneNumber(model.phoneNumber))
    }
    val email = remember {
        mutableStateOf(model.email)
    }
    val birthday = remember {
        mutableStateOf(model.birthday)
    }
    val city = remember {
        mutableStateOf(model.city)
    }

    // derivedStateOf recomputes only when a state it reads changes. First and last name are
    // required, the phone must be exactly 11 characters, and email and birthday are optional but
    // must be valid once non-empty.
    val isSaveButtonEnabled by remember {
        derivedStateOf {
            val emailIsValid: Boolean =
                Patterns.EMAIL_ADDRESS.toRegex().matches(email.value)

            // A 10-character or 12-character value keeps save disabled; only length is checked
            // here.
            val phoneNumberIsValid: Boolean = phoneNumber.value.length == 11

            // Any exception from DateValidator.isBeforeToday becomes false, so an unusable
            // birthday disables save instead of crashing.
            val birthDayIsValid: Boolean = runCatching {
                DateValidator.isBeforeToday(birthday.value)
            }.getOrDefault(false)

            firstName.value.isNotEmpty() &&
                    lastName.value.isNotEmpty() &&
                    phoneNumberIsValid &&
                    (email.value.isEmpty() || emailIsValid) &&
                    (birthday.value.isEmpty() || birthDayIsValid)
        }
    }

    // Both sides are cleaned, so input that differs from the stored number only in what
    // cleanPhoneNumber strips does not count as a change.
    val phoneNumberIsChanged by remember {
        derivedStateOf {
            cleanPhoneNumber(phoneNumber.value) != cleanPhoneNumber(
                model.phoneNumber
            )
        }
    }

    // rememberUpdatedState keeps one State object whose value is replaced on every recomposition,
    // so the remembered save lambda reads the latest fields without being rebuilt. The phone is
    // not passed to this Profile; it travels as the separate third save argument.
    val newProfile: State<Profile> = rememberUpdatedState(
        Profile(
            firstName = firstName.value,
            lastName = lastName.value,
            birthday = birthday.value,
            email = email.value,
            city = city.value,
        )
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.profile_edit_label),
            style = MaterialTheme.typography.headlineMedium,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        EditProfileFields(
            firstName = firstName.value,
            lastName = lastName.value,
            phone = phoneNumber.value,
            email = email.value,
            city = city.value,
            birthday = birthday.value,
            onChangeFirstName = { firstName.value = it },
            onChangeLastName = { lastName.value = it },
            onChangePhone = { phoneNumber.value = it },
            onChangeEmail = { email.value = it },
            onChangeCity = { city.value = it },
            onChangeBirthday = { birthday.value = it },
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        // newProfile is the same State object across recompositions, so the lambda is rebuilt only
        // when the caller supplies a new onSaveChanges; the change flag and phone text are read
        // when the button is clicked.
        val onSave = remember(newProfile, onSaveChanges) {
            {
                onSaveChanges(
                    newProfile.value,
                    phoneNumberIsChanged,
                    phoneNumber.value,
                )
            }
        }

        EditAccountActions(
            saveButtonEnabled = isSaveButtonEnabled,
            onCancel = onCancel,
            onSave = onSave,
        )
    }
}

@Composable
private fun EditAccountActions(
    saveButtonEnabled: Boolean,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    // SpaceBetween has no visible effect because both weighted buttons fill the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Button(
            modifier = Modifier.weight(0.5f),
            text = stringResource(id = R.string.cancel),
            backgroundColor = Color.Transparent,
            borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
            onClick = onCancel,
        )

        Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))

        Button(
            modifier = Modifier.weight(0.5f),
            text = stringResource(id = R.string.save),
            textColor = ColorTokens.graphite,
            backgroundColor = MaterialTheme.colorScheme.primary,
            borderColor = Color.Transparent,
            enabled = saveButtonEnabled,
            onClick = onSave,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EditProfileModalPreview() {
    // The preview renders only the theme wrapper with no content inside.
    MegahandTheme {
    }
}
