/*
 * Shows a struck-through former price beside a discount label, with both numbers formatted by
 * splitHundreds using a space separator. The size argument picks the text style, and the enabled
 * flag only changes opacity, so the row keeps its layout space either way.
 */
package com.torvatec.mhand.presentation.feature.shared.product.components.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.torvatec.mhand.presentation.feature.shared.text.util.NumberSeparator
import com.torvatec.mhand.presentation.feature.shared.text.util.splitHundreds
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
internal fun OldPrice(
    enabled: Boolean,
    value: Double,
    discount: Double,
    isDiscountPercent: Boolean,
    size: PriceSize = PriceSize.Small,
) {
    // Only PriceSize.Small gets bodyMedium; every other size falls through to bodyLarge.
    val textStyle =
        if (size == PriceSize.Small) {
            MaterialTheme.typography.bodyMedium
        } else {
            MaterialTheme.typography.bodyLarge
        }

    // Invisible but still occupying its space when disabled
    Row(
        modifier = Modifier.alpha(if (enabled) 1f else 0f),
        horizontalArrangement =
            Arrangement.spacedBy(
                MaterialTheme.spacers.small,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The old price is drawn in the secondary colour at 40% alpha, so it looks muted next to
        // the discount.
        Text(
            text = value.splitHundreds(separator = NumberSeparator.SPACE),
            color = MaterialTheme.colorScheme.secondary.copy(.4f),
            style = textStyle,
            textDecoration = TextDecoration.LineThrough,
        )
        // The label is a minus sign, the formatted discount, a space and then '%' when
        // isDiscountPercent is true or '₽' when it is false.
        Text(
            text =
                "-" +
                    discount.splitHundreds(separator = NumberSeparator.SPACE) +
                    " " +
                    if (isDiscountPercent) '%' else '₽',
            color = MaterialTheme.colorScheme.error,
            style = textStyle,
        )
    }
}

@Preview
@Composable
private fun OldPricePreview() {
    MegahandTheme {
        Surface {
            // The preview leaves size at its Small default and sets isDiscountPercent to false, so
            // the discount label ends with '₽'.
            OldPrice(
                enabled = true,
                value = 22_300.56,
                isDiscountPercent = false,
                discount = 1_500.0,
            )
        }
    }
}
