/*
 * Renders an editable delivery-address form whose city, street, house and flat fields live in
 * local saveable state, seeded once from the given address. Each edit is reported upward as a new
 * Address through onChangeAddress. Before the map opens, the current values are stored in
 * AddressNavigationRegistry. On the next composition, the first effect restores that snapshot,
 * reports it, and clears the registry. The city can also be picked from a bottom sheet, which
 * writes into the same city state as typing does.
 */
package com.torvatec.mhand.presentation.feature.address.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.address.viewmodel.registry.AddressNavigationRegistry
import com.torvatec.mhand.presentation.feature.deliveryCity.ui.DeliveryCityModal
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.feature.shared.text.LabelTextField
import com.torvatec.mhand.presentation.feature.shared.text.TrailingButtonTextField
import com.torvatec.mhand.presentation.feature.shared.text.saver.StringSaver
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun AddressForm(
    address: Address?,
    onChangeAddress: (Address) -> Unit,
    onClickMap: (String) -> Unit
) {
    var cityBottomSheetVisible by remember { mutableStateOf(false) }
    // The id is held with remember only, so unlike the text fields it is not restored from saved
    // instance state; a null address gives 0.
    val id = remember { mutableIntStateOf(address?.id ?: 0) }
    // With Unit as the only input, later changes to the address parameter never reseed these
    // fields; only the first address, a registry snapshot or user edits set them.
    var city by rememberSaveable(Unit, StringSaver) { mutableStateOf(address?.city.orEmpty()) }
    var street by rememberSaveable(Unit, StringSaver) { mutableStateOf(address?.street.orEmpty()) }
    var house by rememberSaveable(Unit, StringSaver) { mutableStateOf(address?.house.orEmpty()) }
    var flat by rememberSaveable(Unit, StringSaver) { mutableStateOf(address?.flat.orEmpty()) }

    // Применяем snapshot, если он был сохранён перед уходом на карту.
    LaunchedEffect(Unit) {
        // A stored snapshot overrides both the restored text and the address argument. Clearing it
        // afterwards stops a later composition from applying the same stale values again.
        AddressNavigationRegistry.get()?.let { snapshot ->
            id.intValue = snapshot.id
            city = snapshot.city
            street = snapshot.street
            house = snapshot.house
            flat = snapshot.flat
            // The snapshot is reported directly. The assignments above also change the keys of the
            // next effect, which then restarts and reports an equal Address.
            onChangeAddress(snapshot)
            AddressNavigationRegistry.clear()
        }
    }

    // Публикуем изменения адреса.
    LaunchedEffect(city, street, house, flat) {
        // This runs on first composition with the initial values, then again whenever any of the
        // four texts changes. The id is read but is not a key. For example, typing "1" into house
        // publishes Address(id, city, street, "1", flat).
        onChangeAddress(Address(id = id.intValue, city = city, street = street, house = house, flat = flat))
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TrailingButtonTextField(
            value = city,
            placeholder = stringResource(R.string.city),
            buttonLabel = stringResource(R.string.choose),
            onValueChange = { city = it },
            onButtonClick = { cityBottomSheetVisible = true }
        )
        Spacer(Modifier.height(MaterialTheme.spacers.medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            LabelTextField(
                modifier = Modifier.weight(1f),
                value = street,
                placeholder = stringResource(R.string.street_placeholder),
                onValueChange = { street = it },
            )
            Spacer(Modifier.width(MaterialTheme.spacers.medium))
            IconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_map),
                iconTint = MaterialTheme.colorScheme.secondary,
                backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                modifier = Modifier.weight(0.15f),
                onClick = {
                    val snapshot = Address(id = id.intValue, city = city, street = street, house = house, flat = flat)
                    AddressNavigationRegistry.set(snapshot)
                    onClickMap(city)
                }
            )
        }
        Spacer(Modifier.height(MaterialTheme.spacers.medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            LabelTextField(
                modifier = Modifier.weight(0.5f),
                value = house,
                placeholder = stringResource(R.string.house_placeholder),
                onValueChange = { house = it }
            )
            Spacer(Modifier.width(MaterialTheme.spacers.medium))
            LabelTextField(
                modifier = Modifier.weight(0.5f),
                value = flat,
                placeholder = stringResource(R.string.flat_placeholder),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                onValueChange = { flat = it }
            )
        }
        Spacer(Modifier.height(MaterialTheme.spacers.medium))
    }

    if (cityBottomSheetVisible) {
        // The sheet is composed only while the flag is true, and dismissing it resets the flag.
        // Picking a city sets the city state, which also republishes the address through the
        // effect above, and then calls hide().
        MhandModalBottomSheet(onDismissRequest = { cityBottomSheetVisible = false }) { hide ->
            DeliveryCityModal(
                modifier = Modifier.modalBottomSheetPadding(),
                onClickItem = { selectedCity ->
                    city = selectedCity
                    hide()
                }
            )
        }
    }
}
