/*
 * Derives the whole look from the three flags, so the caller must flip isInCart or isFavourite
 * after onBuy or toggleFavourite for the buttons to change. onBuy is the same callback in both
 * cart states; the caller decides what a tap on "in cart" does. Out of stock disables the button
 * whether or not the product is in the cart.
 */
package com.torvatec.mhand.presentation.feature.shared.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Buy button and favourite heart of a product. A product already in the cart shows "in cart" on an
 * outlined button; one out of stock cannot be bought.
 */
@Composable
fun ProductActions(
    modifier: Modifier = Modifier,
    isInCart: Boolean,
    isFavourite: Boolean,
    isInStock: Boolean,
    onBuy: () -> Unit,
    toggleFavourite: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the heart keep its own size while the buy button takes the rest of the
        // row. The text, text colour, background and border switch together on isInCart: primary
        // fill with graphite text, or transparent with secondary text and a 10% secondary border.
        Button(
            modifier = Modifier.weight(1f),
            text = stringResource(if (isInCart) R.string.in_cart else R.string.buy),
            textColor = if (isInCart) MaterialTheme.colorScheme.secondary else ColorTokens.graphite,
            backgroundColor = if (isInCart) Color.Transparent else MaterialTheme.colorScheme.primary,
            borderColor = if (isInCart) MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f) else Color.Transparent,
            enabled = isInStock,
            onClick = onBuy
        )
        // Filled with primary when favourite and transparent otherwise; the secondary border stays
        // in both states.
        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_heart),
            backgroundColor = if (isFavourite) MaterialTheme.colorScheme.primary else Color.Transparent,
            borderColor = MaterialTheme.colorScheme.secondary,
            onClick = toggleFavourite
        )
    }
}
