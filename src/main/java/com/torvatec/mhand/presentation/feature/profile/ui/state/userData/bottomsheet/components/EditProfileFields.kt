/*
 * Renders the profile editing form: a row with first and last name, an optional masked phone field
 * with a warning note, then email, city and birth date fields. No field values are copied into
 * local state; each field shows the value passed in and forwards every edit to its callback, so
 * the caller must feed the new value back for typing to appear. The only local state is a flag for
 * the city picker bottom sheet, which the city field's button raises and the sheet's dismiss
 * request lowers.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.chooseCity.ChooseCityModal
import com.torvatec.mhand.presentation.feature.shared.text.DatePickerTextField
import com.torvatec.mhand.presentation.feature.shared.text.LabelTextField
import com.torvatec.mhand.presentation.feature.shared.text.MTextField
import com.torvatec.mhand.presentation.feature.shared.text.TrailingButtonTextField
import com.torvatec.mhand.presentation.feature.shared.text.transform.rememberMaskVisualTransformation
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Phone and onChangePhone have defaults, so callers that pass enablePhoneField = false can leave
 * them out.
 */
@Composable
fun EditProfileFields(
    firstName: String,
    lastName: String,
    phone: String = "",
    email: String,
    city: String,
    birthday: String,
    enablePhoneField: Boolean = true,
    onChangeFirstName: (String) -> Unit,
    onChangeLastName: (String) -> Unit,
    onChangeEmail: (String) -> Unit,
    onChangePhone: (String) -> Unit = {},
    onChangeBirthday: (String) -> Unit,
    onChangeCity: (String) -> Unit
) {
    // Kept with remember so the flag survives recomposition; it is not saved across configuration
    // changes, so an open sheet closes then.
    var cityBottomSheetIsVisible by remember { mutableStateOf(false) }
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so both name
    // containers share one height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both halves carry weight 0.5, so after the fixed-width spacer takes its share they split
        // the remaining width equally. The gift icon flag turns on once the field holds any text.
        AccountTextFieldContainer(
            modifier = Modifier.weight(0.5F),
            label = stringResource(R.string.name),
            enableGiftIcon = firstName.isNotEmpty(),
            isRequired = true
        ) {
            MTextField(
                value = firstName,
                onValueChange = {
                    onChangeFirstName(it)
                }
            )
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))
        AccountTextFieldContainer(
            modifier = Modifier.weight(0.5F),
            label = stringResource(R.string.surname),
            enableGiftIcon = lastName.isNotEmpty(),
            isRequired = true
        ) {
            MTextField(
                value = lastName,
                onValueChange = {
                    onChangeLastName(it)
                }
            )
        }
    }
    Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))
    if (enablePhoneField) {
        // The mask has 11 placeholders, matching maxLength 11 below, so a full entry such as
        // 79991234567 fills every slot. The stored value stays the raw text, and the mask only
        // changes how it is displayed. NumberPassword shows a digit keypad.
        val phoneNumberMask = rememberMaskVisualTransformation("+# ### ### ## ##")
        LabelTextField(
            value = phone,
            onValueChange = {
                onChangePhone(it)
            },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
            visualTransformation = phoneNumberMask,
            label = stringResource(R.string.phone_number),
            maxLength = 11
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))
        // The note is faded to 40 percent alpha of the secondary color and appears only together
        // with the phone field.
        Text(
            text = stringResource(R.string.phone_change_code_warning),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4F),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))
    }
    // Email and the fields below are marked optional, unlike the two name fields.
    AccountTextFieldContainer(
        label = stringResource(R.string.profile_email),
        enableGiftIcon = email.isNotEmpty(),
        isRequired = false
    ) {
        MTextField(
            value = email,
            onValueChange = {
                onChangeEmail(it)
            }
        )
    }
    Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))
    AccountTextFieldContainer(
        label = stringResource(R.string.city),
        enableGiftIcon = city.isNotEmpty(),
        isRequired = false
    ) {
        // The city text stays directly editable. The button does not set a value; it only opens
        // the picker sheet.
        TrailingButtonTextField(
            value = city,
            label = "",
            buttonLabel = stringResource(R.string.choose),
            onValueChange = {
                onChangeCity(it)
            },
            onButtonClick = { cityBottomSheetIsVisible = true }
        )
    }
    Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))
    AccountTextFieldContainer(
        label = stringResource(R.string.date_of_birth),
        enableGiftIcon = birthday.isNotEmpty(),
        isRequired = false
    ) {
        DatePickerTextField(
            date = birthday,
            onDateChange = {
                onChangeBirthday(it)
            }
        )
    }
    // The sheet is composed only while the flag is true. Choosing a city first forwards it through
    // onChangeCity, the same callback as typing, and then calls hide. The flag itself is cleared
    // only in onDismissRequest.
    if (cityBottomSheetIsVisible) {
        MhandModalBottomSheet(onDismissRequest = {
            cityBottomSheetIsVisible = false
        }) { hide ->
            ChooseCityModal(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                onDismiss = hide,
                onChoose = {
                    onChangeCity(it)
                    hide()
                }
            )
        }
    }
}
