package com.torvatec.data.feature.address.dto.mapper

import com.torvatec.data.feature.address.dto.AddressDataModel
import com.torvatec.domain.feature.address.model.Address

fun Array<AddressDataModel>.toAddressList(): List<Address> = map {
    Address(
        id = it.id ?: 0,
        city = it.city,
        street = it.street,
        house = it.house,
        flat = it.flat,
        main = it.isPrimary ?: false
    )
}

/**
 * A new address (id 0) goes without id; the primary flag is left to setAddressPrimary.
 */
fun Address.toAddressDataModel() = AddressDataModel(
    id = id.takeIf { it != 0 },
    city = city,
    street = street,
    house = house,
    flat = flat,
    isPrimary = null
)
