/*
 * Collects name, surname, phone and city in saveable local state and hands them unchanged to
 * onComplete as a CouponForm when the button is pressed. The city can be typed, or picked in a
 * ChooseCityModal shown in a bottom sheet, whose choice overwrites the text. The line about the
 * reward shows a loading indicator until loadingBonus is no longer negative. Nothing is checked or
 * trimmed here.
 */
package com.torvatec.mhand.presentation.feature.coupon.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.torvatec.domain.feature.coupon.model.CouponForm
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.auth.ui.components.PrivacyPolicyText
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.chooseCity.ChooseCityModal
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingIndicator
import com.torvatec.mhand.presentation.feature.shared.text.LabelTextField
import com.torvatec.mhand.presentation.feature.shared.text.TrailingButtonTextField
import com.torvatec.mhand.presentation.feature.shared.text.transform.rememberMaskVisualTransformation
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Name, surname, phone and city for the coupon. The fields are handed over as they are on the
 * button; the view model checks them. loadingBonus is the reward, -1 while unknown.
 */
@Composable
fun GatherCouponForm(
    modifier: Modifier = Modifier,
    loadingBonus: Int,
    onComplete: (CouponForm) -> Unit,
    onUserPrivacyClick: () -> Unit,
) {
    // rememberSaveable keeps the typed values through configuration changes and process
    // recreation.
    var name by rememberSaveable { mutableStateOf("") }
    var surname by rememberSaveable { mutableStateOf("") }
    var phone by rememberSaveable { mutableStateOf("") }
    var city by rememberSaveable { mutableStateOf("") }
    // Saved too, so a sheet that was open opens again after recreation.
    var cityBottomSheetIsVisible by rememberSaveable { mutableStateOf(false) }
    // Read once, so the button and the privacy text name the same label.
    val buttonLabel = stringResource(R.string.coupon_form_button)

    // Scrollable, so the column can be taller than the space it is given.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.gather_coupon_title),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineMedium,
        )

        // Any negative value shows the indicator; 0 is shown as a reward of 0.
        if (loadingBonus < 0) LoadingIndicator()
        else Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.coupon_banner_subtitle, loadingBonus),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyLarge,
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.coupon_form_subtitle),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
            style = MaterialTheme.typography.bodyMedium,
        )

        // Both fields take weight 0.5, so they split the row evenly.
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium)) {
            LabelTextField(
                modifier = Modifier.weight(0.5f),
                value = name,
                label = stringResource(R.string.name),
                onValueChange = { name = it },
            )
            LabelTextField(
                modifier = Modifier.weight(0.5f),
                value = surname,
                label = stringResource(R.string.surname),
                onValueChange = { surname = it },
            )
        }

        // The value holds digits only; the mask draws "+7 999 123 45 67".
        LabelTextField(
            value = phone,
            label = stringResource(R.string.phone_number),
            maxLength = 11,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
            visualTransformation = rememberMaskVisualTransformation("+# ### ### ## ##"),
            onValueChange = { phone = it },
        )

        // Typing here and choosing from the sheet write the same city value.
        TrailingButtonTextField(
            value = city,
            label = stringResource(R.string.city),
            buttonLabel = stringResource(R.string.choose),
            onValueChange = { city = it },
            onButtonClick = { cityBottomSheetIsVisible = true },
        )

        // Blank or padded values are passed through as they are.
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = buttonLabel,
            onClick = { onComplete(CouponForm(name = name, surname = surname, phone = phone, city = city)) },
        )

        // Gets the same label as the button above.
        PrivacyPolicyText(buttonLabel = buttonLabel, onClick = onUserPrivacyClick)
    }

    // Drawn outside the Column, so it takes no part in the column's scrolling or spacing.
    if (cityBottomSheetIsVisible) {
        // The sheet's hide closes it on both dismiss and choose; choosing writes the city before
        // hiding.
        MhandModalBottomSheet(onDismissRequest = { cityBottomSheetIsVisible = false }) { hide ->
            ChooseCityModal(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                onDismiss = hide,
                onChoose = {
                    city = it
                    hide()
                },
            )
        }
    }
}
