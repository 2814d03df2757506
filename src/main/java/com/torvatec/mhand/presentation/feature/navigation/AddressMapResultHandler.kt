package com.torvatec.mhand.presentation.feature.navigation

import com.torvatec.mhand.presentation.feature.address.viewmodel.model.AddressMapResult
import com.torvatec.mhand.presentation.feature.address.viewmodel.registry.AddressNavigationRegistry

// Applies the location picked on the map to the address currently being edited.
internal object AddressMapResultHandler : (AddressMapResult) -> Unit {
    override fun invoke(result: AddressMapResult) {
        // With no address registered, the map result is dropped rather than starting a new
        // address.
        val current = AddressNavigationRegistry.get() ?: return
        // Only these three location fields are replaced; every other field of the current address
        // is kept.
        val updated = current.copy(
            city = result.city,
            street = result.street,
            house = result.house
        )
        AddressNavigationRegistry.set(updated)
    }
}
