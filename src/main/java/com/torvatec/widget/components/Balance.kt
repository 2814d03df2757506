/*
 * Renders a balance as a row holding a tinted prize icon, a 4 dp gap and a bold amount followed by
 * " ₽". The amount text comes from separateHundreds, which groups the integer's decimal digits
 * before the currency suffix is added.
 */
package com.torvatec.widget.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.FixedColorProvider
import com.torvatec.widget.R

/**
 * The caller sets only the icon size and text size, while both colors are fixed.
 */
@Composable
fun Balance(
    modifier: GlanceModifier = GlanceModifier,
    balance: Int,
    textSize: TextUnit,
    giftIconSize: Dp,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            provider = ImageProvider(R.drawable.ic_prize),
            contentDescription = null,
            modifier = GlanceModifier.size(giftIconSize),
            colorFilter = ColorFilter.tint(FixedColorProvider(Color(0xFFE7D52F)))
        )
        Spacer(modifier = GlanceModifier.width(4.dp))
        // balance.toString() is never "???" or empty, so separateHundreds always takes its numeric
        // path here.
        Text(
            text = separateHundreds(balance.toString()) + " ₽",
            style = TextStyle(
                color = FixedColorProvider(Color(0xFF46423E)),
                fontSize = textSize,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

/** Groups the digits of a numeric string into thousands separated by commas. */
private fun separateHundreds(value: String): String {
    if (value == "???" || value == "") {
        return value
    }

    // Any other non-integer text throws NumberFormatException.
    val intValue = value.toInt()

    // Values from -99 to 99 come back unchanged.
    if (Math.abs(intValue) < 100) return value

    val absoluteValue: Long = Math.abs(intValue).toLong()
    val sign = if (intValue < 0) "-" else ""
    // For 2005003, millions is "2", thousands is "005" and hundreds is "003", giving "2,005,003";
    // %03d keeps the inner zeros.
    if (absoluteValue >= 1000000) {
        val millions = String.format("%,d", absoluteValue / 1000000)
        val thousands = String.format("%03d", (absoluteValue % 1000000) / 1000)
        val hundreds = String.format("%03d", absoluteValue % 1000)
        return "$sign$millions,$thousands,$hundreds"
    } else if (absoluteValue >= 1000) {
        // For -5007, thousands is "5" and hundreds is "007", giving "-5,007".
        val thousands = String.format("%,d", absoluteValue / 1000)
        val hundreds = String.format("%03d", absoluteValue % 1000)
        return "$sign$thousands,$hundreds"
    } else {
        // Only 100 to 999 reach this branch, so no separator appears.
        return sign + String.format("%,d", absoluteValue)
    }
}
