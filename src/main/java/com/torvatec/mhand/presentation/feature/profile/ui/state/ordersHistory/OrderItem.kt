/*
 * Renders an Order as a tinted, rounded card whose parts are stacked by one Column with the
 * theme's normal spacing between them. The card keeps no state of its own. Each tap goes out
 * through a callback: a track row passes its track string and a photo passes the product id, so
 * copying and navigation are handled by the caller.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.ordersHistory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torvatec.domain.feature.profile.model.Order
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.product.components.ProductPhoto
import com.torvatec.mhand.presentation.feature.shared.text.util.splitHundreds
import com.torvatec.mhand.presentation.theme.spacers

/**
 * One order of the history: number, date, status, cost, track numbers (a tap copies one) and the
 * ordered products. An order with a payment link shows the pay button.
 */
@Composable
fun OrderItem(
    order: Order,
    onClickProduct: (productId: Int) -> Unit,
    onCopyOrderTrack: (String) -> Unit,
    onContinueCheckout: () -> Unit,
    onClickPayOrder: () -> Unit
) {
    // Padding comes after background in the chain, so the 5% secondary tint in the large shape
    // also fills the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f), MaterialTheme.shapes.large)
            .padding(MaterialTheme.spacers.large),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)
    ) {
        // SpaceBetween pins the number to the start and the date to the end of the row, whatever
        // their widths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "№ ${order.number}", style = MaterialTheme.typography.headlineSmall)
            Text(
                text = order.date,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelLarge
            )
        }
        Text(text = order.displayStatus, style = MaterialTheme.typography.labelLarge)
        // The cost goes through splitHundreds before the currency sign is appended, and the label
        // before the colon comes from string resources.
        Text(
            text = "${stringResource(R.string.order_cost)}: ${order.cost.splitHundreds()} ₽",
            style = MaterialTheme.typography.bodyMedium
        )

        // With no tracks, a dimmed placeholder line stands in for the track rows, and the forEach
        // below draws nothing. For any order, exactly one of the two appears.
        if (order.tracks.isEmpty()) {
            Text(
                text = stringResource(R.string.order_no_track_status),
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // There is one clickable row per track, in list order. The whole row, label and copy icon,
        // is the tap target, and it hands onCopyOrderTrack the raw track string, not the labelled
        // text.
        order.tracks.forEach { track ->
            Row(
                modifier = Modifier.clickable { onCopyOrderTrack(track) },
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "${stringResource(R.string.order_track)}: $track", style = MaterialTheme.typography.bodyMedium)
                // The icon is decorative: contentDescription is null, so accessibility services
                // read only the text beside it.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_copy),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }

        Text(text = stringResource(R.string.order_items), style = MaterialTheme.typography.labelLarge)
        // A lazy row composes only the photos on screen, so a long product list stays cheap, and
        // each photo is a fixed 100dp square.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)) {
            // No key is given, so items are keyed by their position in order.products.
            items(order.products) { product ->
                ProductPhoto(
                    modifier = Modifier.size(100.dp),
                    photoUrl = product.photo,
                    onClick = { onClickProduct(product.id) }
                )
            }
        }

        // An empty paymentUrl hides the button. The button passes nothing to onClickPayOrder, so
        // the caller has to know which order the callback belongs to.
        if (order.paymentUrl.isNotEmpty()) {
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.pay_expired_order_button),
                onClick = onClickPayOrder
            )
        }
    }
}
