/*
 * Builds two bottom-sheet bodies in Compose: a coupon request form and a single-answer survey. The
 * coupon form keeps first name, last name and phone as saveable local state seeded from the
 * Profile. It rebuilds a Coupon from that state on every recomposition. The caller receives that
 * Coupon when the city picker is tapped, or when the get-coupon button is pressed and
 * checkIsFieldsCorrect accepts the fields. The survey draws one SurveyItem per entry, tracks a
 * single chosen index and passes that index to onSubmit.
 */
package com.torvatec.mhand.ui.components.main

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvatec.domain.model.main.Coupon
import com.torvatec.domain.model.profile.Profile
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.auth.PhoneTextField
import com.torvatec.mhand.ui.components.shared.MTextField
import com.torvatec.mhand.ui.components.shared.PickCityTextField
import com.torvatec.mhand.ui.components.shared.PrivacyPolicyText
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.tryOpenWebPage

/**
 * The city is only read from profile and never edited inside this sheet, so choosing a city is
 * handed to the caller through onClickChooseCity.
 */
@Composable
fun CouponBottomSheet(
    profile: Profile,
    onClickChooseCity: (Coupon) -> Unit,
    onClickGetCoupon: (Coupon) -> Unit
) {
    // Captured once here so that both the validation toasts and the privacy-policy link can use it
    // inside their click lambdas.
    val context = LocalContext.current
    // rememberSaveable seeds each field from profile only on first composition and keeps it across
    // configuration changes. Later changes to the profile's names or phone therefore do not
    // overwrite what the user has typed.
    var firstName by rememberSaveable { mutableStateOf(profile.firstName) }
    var lastName by rememberSaveable { mutableStateOf(profile.lastName) }
    var phone by rememberSaveable { mutableStateOf(profile.phoneNumber) }
    // Rebuilt on every recomposition, and rememberUpdatedState lets the click lambdas below read
    // the latest value. Example: firstName "Ann", lastName "Lee" and phone "9001234567" give
    // sender "Ann Lee" and phone "+79001234567". An empty phone stays "" rather than becoming a
    // bare "+7".
    val coupon by rememberUpdatedState(
        Coupon().copy(
            sender = "$firstName $lastName",
            phone = if (phone.isEmpty()) "" else "+7$phone",
            city = profile.city
        )
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.get_a_coupon),
            style = typography.headlineMedium
        )

        Text(
            stringResource(R.string.coupon_description),
            style = typography.labelMedium.copy(
                color = Colors.graphite.copy(alpha = 0.4f)
            )
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.first_name),
                    style = typography.labelMedium.copy(
                        color = Colors.graphite.copy(alpha = 0.4f)
                    )
                )
                MTextField(
                    modifier = Modifier.width(160.dp),
                    value = firstName,
                    onValueChange = { firstName = it }
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.last_name),
                    style = typography.labelMedium.copy(
                        color = Colors.graphite.copy(alpha = 0.4f)
                    )
                )
                MTextField(
                    modifier = Modifier.width(160.dp),
                    value = lastName,
                    onValueChange = { lastName = it }
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.auth_phone_number_label),
                style = typography.labelMedium.copy(
                    color = Colors.graphite.copy(alpha = 0.4f)
                )
            )

            // The field holds the number without the "+7" prefix, which is added only when the
            // coupon is built above.
            PhoneTextField(
                value = phone,
                onValueChange = { phone = it },
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.city),
                style = typography.labelMedium.copy(
                    color = Colors.graphite.copy(alpha = 0.4f)
                )
            )
            // Reads profile.city directly rather than local state, so a city chosen elsewhere
            // shows up here once the caller passes in an updated profile.
            PickCityTextField(
                city = profile.city,
                onClick = {
                    onClickChooseCity(coupon.copy(city = null))
                }
            )
        }

        FilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 15.dp),
            text = stringResource(R.string.get_copoun),
            onClick = {
                if (checkIsFieldsCorrect(
                        context,
                        profile = profile,
                        firstName = firstName,
                        lastName = lastName,
                        phone = phone
                    )
                ) {
                    // Runs only after validation passes. The coupon carries the prefixed phone and
                    // the current profile.city.
                    onClickGetCoupon(coupon)
                }

            }
        )

        PrivacyPolicyText(
            Modifier.padding(vertical = 15.dp),
            onOpenUrl = { tryOpenWebPage(context, "https://store.example/static/file/privacy-policy.pdf") }
        )
    }
}

// Shows a toast and returns false when a name contains a slash or required fields are empty.
private fun checkIsFieldsCorrect(
    context: Context,
    profile: Profile,
    firstName: String,
    lastName: String,
    phone: String
): Boolean {
    // The slash check runs first, so its message wins when a name also happens to be empty. In the
    // next condition an empty first name, last name, phone or profile city is always rejected.
    if (firstName.contains("/") || lastName.contains("/")) {
        // Shown when either name contains a slash. No further checks run in that case, and the
        // function returns false below.
        Toast.makeText(
            context,
            context.getString(R.string.fields_cant_contain_slash),
            Toast.LENGTH_SHORT
        ).show()

    } else if (firstName == "" ||
        lastName == "" ||
        phone == "" || profile.city == ""
    ) {
        // Shown when any required field or the profile city is empty.
        Toast.makeText(
            context,
            context.getString(R.string.fill_all_fields),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        return true
    }
    // Reached after either toast, so any rejected input yields false and the caller's callback is
    // skipped.
    return false
}

@Composable
fun UserSurveyBottomSheet(
    onSubmit: (Int) -> Unit
) {
    // The position of each entry in this list is the index that onSubmit receives, from 0 through
    // 4. Reordering the list changes what each submitted number means.
    val items = listOf(
        "Промо",
        "Наружная реклама",
        "Интернет",
        "Радио-реклама",
        "Реклама по телевидению",
    )

    // Starts at 0, so the first entry is already chosen and submit always sends a valid index.
    // Plain remember does not survive a configuration change, so the choice then falls back to 0.
    var chosenIndex by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
            .offset(y = -10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.where_from_you_know_us),
            style = typography.headlineMedium
        )

        Text(
            stringResource(R.string.can_choose_several_answers),
            style = typography.labelMedium.copy(
                color = Colors.graphite.copy(alpha = 0.4f)
            )
        )

        // chosen is true for exactly one item, so tapping an entry replaces the previous choice
        // instead of adding to it.
        items.forEachIndexed { index, title ->
            SurveyItem(
                title = title,
                chosen = index == chosenIndex,
                onChoose = { chosenIndex = index }
            )
        }

        Spacer(Modifier.height(10.dp))

        // Sends whatever index is chosen at the moment of the click, which is 0 if the user never
        // tapped an entry.
        FilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            text = stringResource(R.string.send),
            onClick = { onSubmit(chosenIndex) }
        )
    }
}


@Composable
private fun SurveyItem(
    title: String,
    chosen: Boolean,
    onChoose: () -> Unit
) {
    // Only the drawable switches between the chosen and unchosen states. The row's background
    // stays the same either way.
    val icon = if (chosen) R.drawable.ic_radio_button_active else R.drawable.ic_radio_button_disabled
    // The whole row is clickable, and indication = null turns off the press ripple. The
    // interaction source is remembered so the same instance is kept across recompositions.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Colors.graphite.copy(alpha = 0.1f),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable (
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onChoose
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                style = typography.labelMedium
            )
            // contentDescription is null, so accessibility services get only the title text and
            // not the selection state.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
