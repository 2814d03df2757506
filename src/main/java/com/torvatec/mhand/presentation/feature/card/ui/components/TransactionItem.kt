/*
 * Renders one card transaction as a row with a tinted circular badge, a plus or minus icon and the
 * signed amount in rubles on the left, and the time on the right. The transaction type picks the
 * icon, the sign and the color, and any type other than CHARGE is shown as a debit in the error
 * color.
 */
package com.torvatec.mhand.presentation.feature.card.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.card.model.TransactionType
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.text.util.splitHundreds
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun TransactionItem(
    modifier: Modifier = Modifier,
    amount: Double,
    time: String,
    type: TransactionType
) {
    // The same color tints the icon and, at 10% alpha, fills the badge behind it.
    val color = if (type == TransactionType.CHARGE) MaterialTheme.colorScheme.inverseSurface
        else MaterialTheme.colorScheme.error
    // The sign is cached and recomputed only when type changes.
    val sign = remember(type) {
        if (type == TransactionType.CHARGE) "+" else "-"
    }

    Row(modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 36dp circle around a 20dp icon leaves 8dp of tint on each side.
            Box(Modifier.size(36.dp).background(color.copy(alpha = 0.1f), CircleShape),
                contentAlignment = Alignment.Center) {
                Icon(ImageVector.vectorResource(
                    if (type == TransactionType.CHARGE) R.drawable.ic_plus
                    else R.drawable.ic_minus),
                    null,
                    Modifier.size(20.dp),
                    color
                )
            }
            Spacer(Modifier.width(MaterialTheme.spacers.medium))
            // The sign and the ruble suffix are added around the output of splitHundreds.
            Text(sign + amount.splitHundreds() + " ₽",
                style = MaterialTheme.typography.headlineSmall)
        }
        // The time string is shown as given, in the secondary color at 40% alpha.
        Text(time, color = MaterialTheme.colorScheme.secondary.copy(0.4f),
            style = MaterialTheme.typography.bodyMedium)
    }
}
