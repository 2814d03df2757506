/*
 * Shows the user's addresses inside a collapsible profile section whose heading is a localized
 * string, with the body delegated to AddressList.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.torvatec.domain.feature.address.model.Address
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.address.ui.components.list.AddressList
import com.torvatec.mhand.presentation.theme.MegahandTheme

@Composable
fun UserAddressesCard(
    list: List<Address>,
    selected: Int,
    onSelect: (Int) -> Unit,
    onAddressChange: () -> Unit,
    openAddressMap: (String?)-> Unit,
) = ProfileAccordion(
    heading = { Text(stringResource(R.string.userData_addresses)) }
){
    // The profile flag is always true here, while the list, selected index and callbacks are
    // passed through unchanged.
    AddressList(
        addresses = list,
        selected = selected,
        isProfile = true,
        onSelect = onSelect,
        onAddressChange = onAddressChange,
        openAddressMap = openAddressMap
    )
}

/**
 * Renders with an empty list, index 0 and no-op callbacks; the trailing lambda fills
 * openAddressMap.
 */
@Preview
@Composable
private fun UserAddressesCardPreview() =
    MegahandTheme { UserAddressesCard(listOf(),0,{},{}){} }
