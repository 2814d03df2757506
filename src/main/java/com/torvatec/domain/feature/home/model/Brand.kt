/*
 * Serializable brand record whose defaults of -1 and empty strings let decoding skip any field.
 */
package com.torvatec.domain.feature.home.model

import kotlinx.serialization.Serializable

@Serializable
data class Brand(
    val id: Int = -1,
    val photoLink: String = "",
    val name: String = ""
)
