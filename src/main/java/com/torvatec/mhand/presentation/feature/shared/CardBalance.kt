/*
 * Shows a balance as one row: a prize icon tinted with the theme's primary colour, then the amount
 * passed through splitHundreds with a ruble sign appended, in headline style. The default of 0
 * lets callers omit the value.
 */
package com.torvatec.mhand.presentation.feature.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.text.util.splitHundreds

@Composable
fun CardBalance(
    balance: Int = 0,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce only the amount text beside it.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_prize),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // The integer is turned into its plain decimal string before splitHundreds runs, so for
        // 1500 the call receives "1500" and its result is followed by a space and "₽".
        Text(
            text = "${balance.toString().splitHundreds()} ₽",
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
