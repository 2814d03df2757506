package com.torvatec.mhand.presentation.feature.checkout.ui.tool

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.checkout.model.DeliveryOption

/**
 * The checks the order button waits for.
 */
object CheckoutFieldsValidator {
    private const val PHONE_DIGITS = 11
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /**
     * Name and surname filled in, a phone of 11 digits (the field keeps digits only) and an
     * e-mail address of the form name@host.domain.
     */
    fun validatePersonal(name: String, surname: String, phone: String, email: String): Boolean =
        name.isNotBlank() &&
            surname.isNotBlank() &&
            phone.length == PHONE_DIGITS && phone.all { it.isDigit() } &&
            EMAIL.matches(email.trim())

    /**
     * A courier goes to one of the saved addresses or, with none saved, to the new one, which
     * needs its city, street and house; the pick-up point is chosen on the map.
     */
    fun validateAddress(deliveryOption: DeliveryOption, savedAddresses: List<Address>, newAddress: Address): Boolean =
        when (deliveryOption) {
            DeliveryOption.PICK_UP -> true
            DeliveryOption.COURIER -> savedAddresses.isNotEmpty() ||
                (newAddress.city.isNotBlank() && newAddress.street.isNotBlank() && newAddress.house.isNotBlank())
        }
}
