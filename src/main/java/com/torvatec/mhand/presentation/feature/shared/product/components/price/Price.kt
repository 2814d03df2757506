/*
 * Renders a ruble price, optionally followed by a cashback badge, at one of two sizes. Price lays
 * out the formatted amount in a row and calls CashbackPoints only for positive cashback. It passes
 * its PriceSize down so both pick matching text styles. CashbackPoints draws a rounded, tinted
 * background holding a prize icon and the cashback truncated to whole units.
 */
package com.torvatec.mhand.presentation.feature.shared.product.components.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.text.util.NumberSeparator
import com.torvatec.mhand.presentation.feature.shared.text.util.splitHundreds
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Any PriceSize other than Small gets the larger headline style, so Big maps to headlineMedium.
 */
@Composable
fun Price(value: Double, cashback: Double, size: PriceSize = PriceSize.Small) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "${value.splitHundreds(NumberSeparator.COMMA)} ₽",
            color = MaterialTheme.colorScheme.secondary,
            style = if (size == PriceSize.Small) {
                MaterialTheme.typography.headlineSmall
            } else {
                MaterialTheme.typography.headlineMedium
            },
        )

        // Strict comparison hides the badge for zero, negative or NaN cashback.
        if (cashback > 0.0) {
            CashbackPoints(cashback, size =  size)
        }
    }
}

@Composable
fun CashbackPoints(value: Double, size: PriceSize) {
    val bodyStyle = if (size == PriceSize.Small) {
        MaterialTheme.typography.bodyMedium
    } else {
        MaterialTheme.typography.bodyLarge
    }
    // Small pairs a 15dp icon with bodyMedium; Big pairs 20dp with bodyLarge.
    val iconSize = if (size == PriceSize.Small) 15.dp else 20.dp

    // Background is inverseSurface at 10% alpha in the theme's extraLarge shape, and the icon uses
    // the same color at full strength.
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.1f),
                shape = MaterialTheme.shapes.extraLarge
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 3.dp, vertical = 1.5.dp),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.tiny),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_prize),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.inverseSurface
            )

            // toInt truncates toward zero, so a cashback of 99.9 shows as 99, while the main price
            // is formatted from its Double.
            Text(
                "${value.toInt().splitHundreds(NumberSeparator.SPACE)} ₽",
                style = bodyStyle,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PricePreview() {
    MegahandTheme {
        // Cashback 100.0 is positive, so the preview shows the badge at the default Small size.
        Price(1200.00, 100.00)
    }

}
