/*
 * Renders a list of addresses as bordered rows, each with its own options sheet for edit,
 * set-as-primary and delete, followed by an add button that opens a create-or-edit sheet.
 * AddressList holds the view model and the index of the address being edited, while AddressItem
 * holds only whether its options sheet is open and reports choices back through callbacks.
 * Deletion and primary changes go to the view model, and its effects either call onAddressChange
 * or show a short toast. Saving in the create-or-edit sheet calls onAddressChange directly, then
 * hides the sheet.
 */
package com.torvatec.mhand.presentation.feature.address.ui.components.list

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.address.ui.CreateOrEditAddressModal
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressContract
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.feature.shared.radio.RadioButton
import com.torvatec.mhand.presentation.feature.shared.text.saver.BooleanSaver
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The row whose index equals selected is drawn as selected. isProfile swaps the radio buttons for
 * plain text and turns on the white row background.
 */
@Composable
fun AddressList(
    model: AddressViewModel = hiltViewModel(),
    addresses: List<Address>,
    selected: Int,
    isProfile: Boolean,
    onSelect: (index: Int) -> Unit,
    onAddressChange: () -> Unit,
    openAddressMap: (addressId: String) -> Unit,
) {
    // Only the index is kept, and the address is looked up again on each recomposition. getOrNull
    // yields null when the list has shrunk: index 3 with two addresses gives null, so the sheet
    // opens in create mode.
    var addressToEditIndex: Int? by rememberSaveable { mutableStateOf<Int?>(null) }
    val addressToEdit: Address? = addressToEditIndex?.let { addresses.getOrNull(it) }
    // Sheet visibility is saved with BooleanSaver across recreation, and the edited address is
    // saved by its position in addresses.
    var editAddressBottomSheetVisible by rememberSaveable(Unit, BooleanSaver) {
        mutableStateOf(false)
    }

    // Every change the server took (a deletion, primary, edit or new address) reloads the owner's
    // list.
    val context = LocalContext.current
    // Keyed on model, so collection restarts only when the view model instance changes. It stops
    // when AddressList leaves composition.
    LaunchedEffect(model) {
        model.effect.collect {
            when (it) {
                AddressContract.Effect.AddressesChanged -> onAddressChange()
                is AddressContract.Effect.ShowToast -> Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // The button background is white only on the profile screen when secondary is exactly
    // graphite. Otherwise it is secondary at 5% alpha, the same tint as the ripple.
    val secondaryColor = MaterialTheme.colorScheme.secondary
    val columnBackgroundColor =
        if (isProfile && secondaryColor == ColorTokens.graphite) {
            Color.White
        } else {
            secondaryColor.copy(alpha = 0.05f)
        }

    Column {
        // The list position serves as both the selection key and the edit key. Setting an address
        // as primary also selects it locally, without waiting for the reload.
        addresses.forEachIndexed { index, address ->
            AddressItem(
                address = address.fullAddress,
                isSelected = selected == index,
                enableWhiteBackground = isProfile,
                enableRadioButton = !isProfile,
                onSelect = { onSelect(index) },
                onSetDefault = {
                    model.setAddressPrimary(address.id)
                    onSelect(index)
                },
                onEdit = {
                    addressToEditIndex = index
                    editAddressBottomSheetVisible = true
                },
                onDelete = { model.deleteAddress(address.id) },
            )
            Spacer(Modifier.height(MaterialTheme.spacers.small))
        }

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        // The index is not cleared here, so the sheet opens in create mode only when
        // addressToEditIndex is already null.
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.add_new_button),
            onClick = { editAddressBottomSheetVisible = true },
            textColor = secondaryColor,
            backgroundColor = columnBackgroundColor,
            rippleColor = secondaryColor.copy(alpha = 0.05f),
        )
    }

    // Dismissing clears both the visibility flag and the edit index, so the next open through the
    // add button starts with no address.
    if (editAddressBottomSheetVisible) {
        // hideSheet comes from MhandModalBottomSheet and is passed down as the modal's dismiss and
        // post-save action. isEditMode follows whether a current address was found, not whether an
        // index was set.
        MhandModalBottomSheet(
            onDismissRequest = {
                editAddressBottomSheetVisible = false
                addressToEditIndex = null
            },
        ) { hideSheet: () -> Unit ->
            CreateOrEditAddressModal(
                vm = model,
                existingAddress = addressToEdit,
                isEditMode = addressToEdit != null,
                onDismiss = hideSheet,
                onSave = {
                    onAddressChange()
                    hideSheet()
                },
                openAddressMap = openAddressMap,
                modifier = Modifier.modalBottomSheetPadding(),
            )
        }
    }
}

/**
 * Draws one address row. Tapping the row selects it, and the trailing more button opens a sheet
 * whose three actions each run the matching callback before hiding the sheet.
 */
@Composable
private fun AddressItem(
    address: String,
    isSelected: Boolean,
    enableWhiteBackground: Boolean,
    enableRadioButton: Boolean,
    onSelect: () -> Unit,
    onSetDefault: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    val secondaryColor = MaterialTheme.colorScheme.secondary
    // A selected row gets a primary-colored border, and the others get secondary at 10% alpha.
    val borderColor =
        if (isSelected) MaterialTheme.colorScheme.primary else secondaryColor.copy(alpha = 0.1f)
    val backgroundColor =
        if (enableWhiteBackground && secondaryColor == ColorTokens.graphite) {
            Color.White
        } else {
            Color.Transparent
        }
    // Plain remember, not rememberSaveable, so an open options sheet is not restored after
    // recreation.
    var addressSettingBottomSheetExpanded by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // Selection is by a tap anywhere on the row. The null indication means the row shows no ripple
    // or press highlight.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, MaterialTheme.shapes.medium)
            .background(backgroundColor, MaterialTheme.shapes.medium)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onSelect,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacers.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text area takes 90% of the padded width. The icon button's fillMaxWidth then
            // fills only what remains, keeping the more button at the trailing edge.
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Off the profile screen, the radio button also calls onSelect, so tapping it or
                // the row gives the same result.
                if (enableRadioButton) {
                    RadioButton(
                        text = address,
                        selected = isSelected,
                        onClick = onSelect,
                    )
                } else {
                    Text(text = address, style = MaterialTheme.typography.bodyLarge)
                }
            }
            SmallIconButton(
                modifier = Modifier.fillMaxWidth(),
                icon = ImageVector.vectorResource(id = R.drawable.ic_more),
                iconPadding = 0.dp,
                tint = secondaryColor.copy(alpha = 0.6f),
                backgroundColor = Color.Transparent,
                borderColor = Color.Transparent,
                onClick = { addressSettingBottomSheetExpanded = true },
            )
        }
    }

    // Each action calls its callback first and hides the sheet second. An edit therefore sets the
    // parent's edit state while this options sheet is still closing.
    if (addressSettingBottomSheetExpanded) {
        MhandModalBottomSheet(
            onDismissRequest = { addressSettingBottomSheetExpanded = false },
        ) { hideSheet ->
            EditAddressModal(
                modifier = Modifier.modalBottomSheetPadding(),
                onEdit = {
                    onEdit()
                    hideSheet()
                },
                onSetDefault = {
                    onSetDefault()
                    hideSheet()
                },
                onDelete = {
                    onDelete()
                    hideSheet()
                },
            )
        }
    }
}
