/*
 * A name and value string pair that kotlinx.serialization can encode and decode.
 */
package com.torvatec.domain.feature.product.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductProperty(
    val name: String,
    val value: String
)
