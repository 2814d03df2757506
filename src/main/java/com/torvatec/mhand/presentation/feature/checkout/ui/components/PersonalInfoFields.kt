/*
 * Draws the receiver part of checkout: a heading, four text fields and a check box, stacked in a
 * column with medium spacing. Every field is controlled. It shows the value passed in and reports
 * each edit through its callback, so nothing changes on screen until the caller passes the new
 * value back. The values are checked by CheckoutFieldsValidator.validatePersonal, not here.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.checkbox.Checkbox
import com.torvatec.mhand.presentation.feature.shared.text.LabelTextField
import com.torvatec.mhand.presentation.feature.shared.text.transform.rememberMaskVisualTransformation
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The receiver's name, surname, phone (11 digits, shown with the mask) and e-mail, and whether to
 * keep them in the profile. Values live with the caller.
 */
@Composable
fun PersonalInfoFields(
    firstname: String,
    lastname: String,
    phoneNumber: String,
    email: String,
    saveInProfile: Boolean,
    firstnameChanged: (String) -> Unit,
    lastnameChanged: (String) -> Unit,
    phoneNumberChanged: (String) -> Unit,
    emailChanged: (String) -> Unit,
    saveInProfileChange: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacers.extraLarge),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium)
    ) {
        // The explicit 24.sp font size overrides the size set by the headlineMedium style.
        Text(
            text = stringResource(R.string.receiver_data),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 24.sp,
            style = MaterialTheme.typography.headlineMedium
        )
        LabelTextField(
            value = firstname,
            label = stringResource(R.string.name),
            onValueChange = firstnameChanged
        )
        LabelTextField(
            value = lastname,
            label = stringResource(R.string.surname),
            onValueChange = lastnameChanged
        )
        // maxLength 11 matches the 11 # slots of the mask (1+3+3+2+2). The value therefore holds
        // only the digits, and the mask lays them out on screen: 12345678901 shows as +1 234 567
        // 89 01. NumberPassword brings up the numeric keypad.
        LabelTextField(
            value = phoneNumber,
            label = stringResource(R.string.phone_number),
            maxLength = 11,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
            visualTransformation = rememberMaskVisualTransformation("+# ### ### ## ##"),
            onValueChange = phoneNumberChanged
        )
        // Only the keyboard is set for e-mail; any text is accepted here.
        LabelTextField(
            value = email,
            label = stringResource(R.string.profile_email),
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
            onValueChange = emailChanged
        )
        // onCheck passes no value, so the caller flips saveInProfile itself.
        Checkbox(
            title = stringResource(R.string.save_in_profile_checkbox),
            isChecked = saveInProfile,
            onCheck = saveInProfileChange
        )
    }
}
