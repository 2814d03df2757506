/*
 * Shows an address form with a Cancel/Save row beneath it, for creating or editing an address. The
 * modal keeps its own working copy of the address, which the form replaces on each change. That
 * copy decides whether Save is enabled and is what gets passed to the view model. Save calls
 * either the edit or the create method, chosen by the edit flag, and then notifies the caller.
 */
package com.torvatec.mhand.presentation.feature.address.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.torvatec.domain.feature.address.model.Address
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.address.ui.components.AddressForm
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun CreateOrEditAddressModal(
    vm: AddressViewModel,
    modifier: Modifier,
    existingAddress: Address?,
    isEditMode: Boolean,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    openAddressMap:(String)-> Unit,
) {
    // The copy starts from the existing address, or from a blank Address when creating. Because
    // remember has no key, a different existingAddress passed in later does not reset the copy.
    var address by remember {
        mutableStateOf(existingAddress ?: Address())
    }

    // This is recomputed only when the working copy changes. City, street, house and flat must all
    // be non-empty, so a blank flat alone keeps Save disabled.
    val isValid = remember(address){
        address.city.isNotEmpty() &&
        address.street.isNotEmpty() &&
        address.house.isNotEmpty() &&
        address.flat.isNotEmpty()
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each form change replaces the whole working copy. Map requests are passed straight on to
        // the caller.
        AddressForm(
            address = existingAddress,
            onChangeAddress = { newAddress -> address = newAddress },
            onClickMap = openAddressMap
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        AddressActions(
            onCancel = onDismiss,
            onSave = {
                if (isEditMode) vm.editAddress(address) else vm.createAddress(address)
                onSave()
            },
            saveButtonEnabled = isValid
        )
    }
}

/**
 * Both buttons take weight .5f, so they split equally whatever width remains after the medium
 * spacer.
 */
@Composable
private fun AddressActions(
    onCancel: () -> Unit,
    saveButtonEnabled: Boolean,
    onSave: () -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Button(
            text = stringResource(R.string.cancel),
            backgroundColor = Color.Transparent,
            borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = .1f),
            modifier = Modifier.weight(.5f),
            onClick = onCancel
        )
        Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))
        Button(
            text = stringResource(R.string.save),
            enabled = saveButtonEnabled,
            textColor = ColorTokens.graphite,
            backgroundColor = ColorTokens.sunflower,
            modifier = Modifier.weight(.5f),
            onClick = onSave
        )
    }
}
