/*
 * Renders the checkout delivery section: a heading, a picker with two choices (pickup point or
 * courier), and below it either the courier address form or the chosen pickup address with a CDEK
 * box. DeliveryMethod keeps no state of its own. It draws whatever DeliveryOption it receives and
 * reports the user's pick through onSelectDeliveryOption. The caller must store that pick and
 * recompose before the other branch appears, which the preview does with remembered state. The
 * address callbacks are handed to CourierDelivery exactly as received.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui.components.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.radio.RadioButton
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The courier parameters (addresses, selected, saveNewAddress and the address callbacks) reach
 * only CourierDelivery. selectedAddress and onClick are used only in the other branch, so
 * whichever group the current option does not show is ignored on that composition.
 */
@Composable
fun DeliveryMethod(
    deliveryOption: DeliveryOption,
    addresses: List<Address>,
    selected: Int,
    selectedAddress: String,
    saveNewAddress: Boolean,
    onSelectAddress: (Int) -> Unit,
    onAddressListChanged: () -> Unit,
    onSelectDeliveryOption: (DeliveryOption) -> Unit,
    onChangeNewAddress: (Address) -> Unit,
    onCheckSaveAddress: () -> Unit,
    openAddressMap: (String) -> Unit,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacers.extraLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit fontSize of 24.sp takes precedence over the size in the headlineMedium
        // style, while the style's other settings still apply.
        Text(
            text = stringResource(R.string.delivery_method_heading),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 24.sp,
            style = MaterialTheme.typography.headlineMedium,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        // Delivery Method Selector
        DeliveryOptionPicker(
            option = deliveryOption,
            onSelect = onSelectDeliveryOption,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        // Any option other than COURIER, PICK_UP included, goes to the else branch. Switching
        // options removes the other branch from composition, so state remembered inside it is
        // discarded and starts fresh when that branch returns.
        if (deliveryOption == DeliveryOption.COURIER) {
            CourierDelivery(
                cachedAddress = addresses,
                selected = selected,
                saveNewAddress = saveNewAddress,
                onSelectAddress = onSelectAddress,
                onAddressListChanged = onAddressListChanged,
                onChangeNewAddress = onChangeNewAddress,
                onCheckSaveAddress = onCheckSaveAddress,
                openAddressMap = openAddressMap,
            )
        } else {
            // In this branch the address is only displayed; nothing here lets the user edit it.
            Text(
                text = selectedAddress,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.headlineMedium,
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

            CDEKViewBox(
                onClick = onClick,
            )
        }
    }
}

/**
 * Delivery Option Group View.
 *
 * @param option currently selected delivery option
 * @param onSelect called with the option the user picked
 */
@Composable
private fun DeliveryOptionPicker(option: DeliveryOption, onSelect: (DeliveryOption) -> Unit) {
    // Each RadioButton is marked by comparing option with its own fixed value, so PICK_UP or
    // COURIER lights exactly one button, and any other value would light neither. A click always
    // sends that button's fixed option, even when it is already selected, so onSelect can receive
    // the option that is current.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.delivery_option),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineSmall,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))

        // Pickup point
        RadioButton(
            text = stringResource(R.string.option_pickup_point),
            selected = option == DeliveryOption.PICK_UP,
            onClick = { onSelect(DeliveryOption.PICK_UP) },
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))

        // Courier
        RadioButton(
            text = stringResource(R.string.option_courier),
            selected = option == DeliveryOption.COURIER,
            onClick = { onSelect(DeliveryOption.COURIER) },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DeliveryMethodPreview() {
    MegahandTheme(false) {
        // Keeping the option in remembered state and writing it back in onSelectDeliveryOption
        // lets the interactive preview switch between the courier and pickup layouts.
        var deliveryMethod by remember {
            mutableStateOf(DeliveryOption.COURIER)
        }

        DeliveryMethod(
            deliveryOption = deliveryMethod,
            addresses = listOf(Address.newInstance()),
            selected = 0,
            selectedAddress = "",
            saveNewAddress = true,
            onSelectAddress = { _ -> },
            onAddressListChanged = { },
            onSelectDeliveryOption = { deliveryMethod = it },
            onChangeNewAddress = {},
            onCheckSaveAddress = {},
            openAddressMap = {},
            onClick = { },
        )
    }
}
