/*
 * Selects Small or Big text and icon sizes for price display.
 */
package com.torvatec.mhand.presentation.feature.shared.product.components.price

enum class PriceSize {
    Small,
    Big,
}
