package com.torvatec.domain.feature.profile.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so Profile() is an empty form. birthday is dd.MM.yyyy.
 */
@Serializable
data class Profile(
    val firstName: String = "",
    val lastName: String = "",
    val birthday: String = "",
    val email: String = "",
    val city: String = "",
    val phoneNumber: String = "",
    val cashback: Int = 0,
    val referalCode: String = "",
)
