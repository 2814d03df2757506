package com.torvatec.data.network.dto.profile

/**
 * Profile update body: birthday is required, other fields may be null.
 */
data class UpdateProfileDto(
    val birthday: String,
    val city: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
)
