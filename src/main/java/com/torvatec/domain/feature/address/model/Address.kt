package com.torvatec.domain.feature.address.model

/**
 * Address() is a new, unsaved address (id 0). main marks the user's primary address.
 */
data class Address(
    val id: Int = 0,
    val city: String = "",
    val street: String = "",
    val house: String = "",
    val flat: String = "",
    val main: Boolean = false
) {
    val fullAddress: String
        get() = listOf(city, street, house, flat).filter { it.isNotBlank() }.joinToString(", ")

    companion object {
        fun newInstance() = Address()
    }
}
