/*
 * Builds three bottom-sheet bodies for the profile screen: a profile edit form, a delete-account
 * confirmation and a referral panel. The edit form keeps each editable text field in saveable
 * local state seeded once from the incoming profile. The city is instead read live from the
 * profile parameter, so a new city supplied by the caller appears on the next recomposition.
 * Tapping the city field hands the unsaved text fields to the caller, and Save runs validateFields
 * before passing the assembled Profile, the phone-confirmation flag and the phone string to
 * onConfirm. The delete and referral sheets hold no state and only forward clicks to their
 * callbacks.
 */
package com.torvatec.mhand.ui.components.profile

import android.content.Context
import android.util.Patterns
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvatec.domain.model.profile.Profile
import com.torvatec.domain.model.profile.Referal
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.profile.components.ProfileEditInputType
import com.torvatec.mhand.ui.components.profile.components.ProfileEditTextField
import com.torvatec.mhand.ui.components.profile.components.ReferalCodeCard
import com.torvatec.mhand.ui.components.profile.components.ReferalsList
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.components.shared.button.OutlinedButton
import com.torvatec.mhand.ui.components.util.cleanPhoneNumber
import com.torvatec.mhand.ui.screens.profile.contract.model.ChangeProfileState
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography

@Composable
internal fun EditProfileBottomSheet(
    profile: Profile?,
    onCancel: () -> Unit,
    onClickChooseCity: (ChangeProfileState) -> Unit,
    onConfirm: (Profile, Boolean, String) -> Unit,
) {
    val context = LocalContext.current
    // rememberSaveable has no keys here, so the seed is taken from profile only on first
    // composition; a later profile value does not overwrite what the user typed, and the text
    // survives configuration changes.
    var firstName by rememberSaveable { mutableStateOf(profile?.firstName ?: "") }
    var lastName by rememberSaveable { mutableStateOf(profile?.lastName ?: "") }
    var phone by rememberSaveable { mutableStateOf(profile?.phoneNumber ?: "") }
    var email by rememberSaveable { mutableStateOf(profile?.email ?: "") }
    var birthday by rememberSaveable { mutableStateOf(profile?.birthday ?: "") }
    // rememberUpdatedState keeps the latest profile?.city, so both the city field and profileState
    // follow whatever city the caller passes in after a selection.
    val cityValue by rememberUpdatedState(profile?.city)
    // This uses plain remember rather than rememberSaveable, so unlike the text fields this flag
    // falls back to false if the composition is recreated, for example on a configuration change.
    var needToOpenConfirmCodeScreen by remember { mutableStateOf(false) }
    // Rebuilt from the current field values on every recomposition, so Save sends what is on
    // screen. The phone number is not set here; it reaches onConfirm as a separate argument.
    val profileState by rememberUpdatedState(
        Profile(
            firstName = firstName,
            lastName = lastName,
            birthday = birthday,
            email = email,
            city = cityValue ?: "",
        )
    )

    // Padding is applied before background, so the white fill covers only the area inside the
    // padding. The negative offset moves the whole sheet up 10dp, and verticalScroll lets the form
    // scroll when it is taller than the sheet.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
            .background(Color.White)
            .offset(y = (-10).dp)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(15.dp),
    ) {

        Text(
            text = stringResource(R.string.profile_edit_label),
            style = typography.headlineMedium
        )

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {

            // The first name takes 48% of the row width. The surname field's fillMaxWidth then
            // fills what remains after the 10dp spacing.
            ProfileEditTextField(
                modifier = Modifier.fillMaxWidth(0.48f),
                label = stringResource(R.string.name),
                isEnabled = true,
                defaultValueForComparison = null,
                value = firstName,
                filter = null,
                onValueChange = { value, _ ->
                    firstName = value
                },
                onClick = null,
                inputType = null
            )

            ProfileEditTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.surname),
                isEnabled = true,
                defaultValueForComparison = null,
                value = lastName,
                filter = null,
                onValueChange = { value, _ ->
                    lastName = value
                },
                onClick = null,
                inputType = null
            )
        }

        // The field is passed as disabled and shows the cleaned form of the stored phone. The
        // original cleaned phone is given as defaultValueForComparison. The second callback
        // argument is stored in needToOpenConfirmCodeScreen and later handed to onConfirm.
        ProfileEditTextField(
            label = stringResource(R.string.phone_number),
            isEnabled = false,
            defaultValueForComparison = profile?.phoneNumber?.cleanPhoneNumber()
                ?: "",
            value = phone.cleanPhoneNumber(),
            filter = null,
            onValueChange = { value, isNeedToOpenNextScreen ->
                phone = value
                needToOpenConfirmCodeScreen = isNeedToOpenNextScreen

            },
            onClick = null,
            inputType = ProfileEditInputType.PHONE
        )

        ProfileEditTextField(
            label = stringResource(R.string.profile_email),
            isEnabled = true,
            defaultValueForComparison = null,
            value = email,
            filter = null,
            onValueChange = { value, _ ->
                email = value
            },
            onClick = null,
            inputType = null
        )

        // The city field has no onValueChange and changes only through onClick. That click packs
        // first name, last name, birthday and email into a ChangeProfileState for the caller.
        ProfileEditTextField(
            label = stringResource(R.string.city),
            isEnabled = true,
            defaultValueForComparison = null,
            value = cityValue ?: "",
            filter = null,
            onClick = {
                onClickChooseCity(
                    ChangeProfileState(
                        profileState.firstName,
                        profileState.lastName,
                        profileState.birthday,
                        profileState.email
                    )
                )
            },
            inputType = ProfileEditInputType.CITY
        )

        ProfileEditTextField(
            label = stringResource(R.string.profile_birthday),
            isEnabled = true,
            defaultValueForComparison = null,
            value = birthday,
            filter = null,
            onValueChange = { value, _ ->
                birthday = value
            },
            onClick = null,
            inputType = ProfileEditInputType.DATE
        )

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth(0.48f)
                    .height(45.dp),
                text = stringResource(R.string.cancel),
                onClick = onCancel,
            )

            // When validation fails, validateFields has already shown a toast and onConfirm is not
            // called, so the sheet stays open with the user's input intact.
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                text = stringResource(R.string.save),
                onClick = {
                    if (validateFields(context, email, birthday, phone)) {
                        // The stored phone value is passed as is, not run through cleanPhoneNumber
                        // as it is for display.
                        onConfirm(profileState, needToOpenConfirmCodeScreen, phone)
                    }
                },
            )
        }
    }

}

/**
 * Checks email, then birthday, then phone, and stops at the first failure, so at most one toast
 * appears per tap. Email and birthday may be empty, but the phone may not.
 */
private fun validateFields(
    context: Context,
    email: String,
    birthday: String,
    phone: String
): Boolean {
    // Patterns.EMAIL_ADDRESS is converted to a Kotlin Regex, and matches requires the entire
    // string to fit the pattern, not just a part of it.
    if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.toRegex()
            .matches(email)
    ) {
        Toast
            .makeText(context, context.getString(R.string.incorrect_email), Toast.LENGTH_SHORT)
            .show()
        return false
    }
    // Only the length is checked, not the content. A 9-character birthday is rejected, while any
    // 10-character string passes.
    if (birthday.isNotEmpty() && birthday.length < 10) {
        Toast
            .makeText(
                context,
                context.getString(R.string.incorrect_birthday),
                Toast.LENGTH_SHORT
            )
            .show()
        return false
    }
    // There is no empty-string exemption here, so an empty phone always fails. The check counts
    // the raw stored string, so any formatting characters it holds count toward the 10.
    if (phone.length < 10) {
        Toast
            .makeText(
                context,
                context.getString(R.string.incorrect_phone),
                Toast.LENGTH_SHORT
            )
            .show()
        return false
    }
    return true
}

/**
 * Shows a title, a greyed disclaimer, and a red confirm button beside an outlined cancel button;
 * each button calls its callback directly.
 */
@Composable
internal fun DeleteProfileBottomSheet(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {

    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
            .offset(y = (-10).dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
    ) {

        Text(
            text = stringResource(R.string.confirm_account_delete),
            modifier = Modifier.fillMaxWidth(0.75f),
            style = typography.headlineMedium,
        )

        Text(
            text = stringResource(R.string.delete_account_disclaimer),
            modifier = Modifier.fillMaxWidth(0.65f),
            style = typography.labelMedium.copy(color = Colors.graphite.copy(alpha = 0.4f)),
        )

        // The row uses SpaceBetween instead of spacedBy, so the Spacer below provides the 10dp gap
        // between the buttons.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The confirm button takes 48% of the row. After the 10dp spacer, the cancel button's
            // fillMaxWidth takes the rest of the width.
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth(0.48f)
                    .height(45.dp),
                text = stringResource(R.string.confirm_delete),
                backgroundColor = Colors.red,
                textColor = Color.White,
                onClick = onConfirm,
            )

            Spacer(modifier = Modifier.width(10.dp))

            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                text = stringResource(R.string.decline_delete),
                onClick = onCancel,
            )
        }
    }
}

/**
 * Stacks the referral code card above the list of referrals, passing the balance, code and share
 * and copy callbacks to the card unchanged.
 */
@Composable
internal fun ReferalSystemBottomSheet(
    referalBalance: Int,
    referalsList: List<Referal>,
    refCode: String,
    onClickShare: () -> Unit,
    onCopy: () -> Unit,
) {

    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
            .offset(y = (-10).dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
    ) {

        ReferalCodeCard(referalBalance, refCode, onClickShare, onCopy)

        ReferalsList(referalsList)
    }
}
