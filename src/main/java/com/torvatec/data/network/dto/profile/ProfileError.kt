/*
 * Error body whose single field holds an ErrorModel.
 */
package com.torvatec.data.network.dto.profile

data class ProfileError(
    val errors: ErrorModel
)
