package com.torvatec.mhand.presentation.feature.address.viewmodel.registry

import com.torvatec.domain.feature.address.model.Address

/**
 * Keeps the address being edited while the address map is open.
 */
object AddressNavigationRegistry {
    private var address: Address? = null

    fun get(): Address? = address

    fun set(address: Address) {
        this.address = address
    }

    fun clear() {
        address = null
    }
}
