/*
 * Renders the large square widget layout by choosing, from the widget state, between
 * balance-and-QR content, a sign-in prompt or a loyalty-unavailable notice. Only Success reaches
 * the private Content, which puts a balance row with a reload button above a QR image that fills
 * the remaining height.
 */
package com.torvatec.widget.layout

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import com.torvatec.widget.components.Balance
import com.torvatec.widget.components.QrImage
import com.torvatec.widget.components.ReloadIconButton
import com.torvatec.widget.components.modifier.widgetLayout
import com.torvatec.widget.components.state.AuthorizationRequired
import com.torvatec.widget.components.state.LoyalityNotAvailable
import com.torvatec.widget.viewmodel.WidgetState

@Composable
fun BigSquare(
    state: WidgetState,
    cardBalance: Int,
    qrBitmap: Bitmap?,
    onReload: () -> Unit,
) {
    // Any state other than the three handled here renders nothing.
    when (state) {
        // cardBalance and qrBitmap are used only on this branch, and a null bitmap is passed to
        // QrImage unchanged.
        WidgetState.Success -> Content(cardBalance, qrBitmap, onReload)
        WidgetState.NotAuthorized -> {
            // These arguments are positional, so their order must match AuthorizationRequired's
            // parameter list.
            AuthorizationRequired(
                GlanceModifier
                    .widgetLayout()
                    .padding(8.dp),
                true,
                10.sp,
                8.sp,
                16.dp,
                9.dp,
                12.dp
            )
        }

        WidgetState.LoyalityNotAvailable -> {
            LoyalityNotAvailable(
                GlanceModifier
                    .widgetLayout()
                    .padding(8.dp),
                true,
                16.dp,
                10.sp,
                12.dp
            )
        }

        else -> {}
    }
}


@Composable
private fun Content(
    balance: Int,
    qrBitmap: Bitmap?,
    onReload: () -> Unit,
) {
    Column(
        GlanceModifier
            .widgetLayout()
            .padding(6.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The row centres the balance and the 16 dp reload icon, with a 10 dp gap between
            // them.
            Balance(balance = balance, textSize = 16.sp, giftIconSize = 16.dp)
            Spacer(GlanceModifier.width(10.dp))
            ReloadIconButton(
                GlanceModifier
                    .size(16.dp),
                onReload
            )
        }
        Spacer(GlanceModifier.height(8.dp))
        // defaultWeight gives the QR image the column space left after the row and the 8 dp
        // spacer, and Fit keeps its aspect ratio within that space.
        QrImage(GlanceModifier.defaultWeight(), ContentScale.Fit, qrBitmap)

    }
}
