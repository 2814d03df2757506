/*
 * Draws the shipping address part of checkout for courier delivery. With saved addresses it shows
 * them as a list to pick from. With none it shows an empty address form and a check box to keep
 * the new address. Which of the two appears depends only on whether cachedAddress is empty. All
 * values and choices live with the caller, and the map is opened through openAddressMap in both
 * cases.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui.components.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.address.ui.components.AddressForm
import com.torvatec.mhand.presentation.feature.address.ui.components.list.AddressList
import com.torvatec.mhand.presentation.feature.shared.checkbox.Checkbox
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The courier's address: one of the saved addresses, or with none saved a new one, which may be
 * kept among the saved ones.
 */
@Composable
fun CourierDelivery(
    cachedAddress: List<Address>,
    selected: Int,
    saveNewAddress: Boolean,
    onSelectAddress: (Int) -> Unit,
    onAddressListChanged: () -> Unit,
    onChangeNewAddress: (Address) -> Unit,
    onCheckSaveAddress: () -> Unit,
    openAddressMap: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium)
    ) {
        Text(
            text = stringResource(R.string.shipping_address),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineSmall
        )
        if (cachedAddress.isNotEmpty()) {
            // onAddressListChanged carries no data, so the caller has to reload the addresses
            // itself after the list changes.
            AddressList(
                addresses = cachedAddress,
                selected = selected,
                isProfile = false,
                onSelect = onSelectAddress,
                onAddressChange = onAddressListChanged,
                openAddressMap = openAddressMap
            )
        } else {
            // A null address gives an empty form, and its edits reach the caller through
            // onChangeNewAddress.
            AddressForm(
                address = null,
                onChangeAddress = onChangeNewAddress,
                onClickMap = openAddressMap
            )
            // The check box appears only beside the new-address form, so saveNewAddress matters
            // only when no address is saved.
            Checkbox(
                title = stringResource(R.string.save_address_checkbox),
                isChecked = saveNewAddress,
                onCheck = onCheckSaveAddress
            )
        }
    }
}
