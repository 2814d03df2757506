/*
 * Renders the vertical-rectangle widget layout by choosing its content from the widget state. A
 * success state stacks the QR image, the card balance and a reload button in one centred column,
 * passing the balance, bitmap and reload callback straight through from the caller. The
 * loyalty-unavailable and not-authorized states show compact (small = true) status screens with
 * their own fixed sizes and 8 dp padding.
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
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import com.torvatec.widget.components.Balance
import com.torvatec.widget.components.QrImage
import com.torvatec.widget.components.ReloadIconButton
import com.torvatec.widget.components.modifier.widgetLayout
import com.torvatec.widget.components.state.AuthorizationRequired
import com.torvatec.widget.components.state.LoyalityNotAvailable
import com.torvatec.widget.viewmodel.WidgetState

@Composable
fun VerticalRectangle(
    state: WidgetState,
    cardBalance: Int,
    qrBitmap: Bitmap?,
    onReload: () -> Unit,
) {
    // Only the Success branch uses cardBalance, qrBitmap and onReload; the other branches ignore
    // them.
    when (state) {
        is WidgetState.Success -> Content(
            cardBalance = cardBalance,
            qrBitmap = qrBitmap,
            onReload = onReload
        )

        is WidgetState.LoyalityNotAvailable -> LoyalityNotAvailable(
            modifier = GlanceModifier
                .widgetLayout()
                .padding(8.dp),
            small = true,
            logo = 56.dp,
            fontSize = 18.sp,
            linkFontSize = 16.dp,
        )

        is WidgetState.NotAuthorized -> {
            AuthorizationRequired(
                modifier = GlanceModifier
                    .widgetLayout()
                    .padding(8.dp),
                small = true,
                imageSize = 64.dp,
                titleFontSize = 12.sp,
                descriptionFontSize = 10.sp,
                spacerHeight = 16.dp,
                buttonFontSize = 18.dp
            )
        }

        // Other states render nothing
        else -> {}
    }
}

@Composable
private fun Content(
    cardBalance: Int,
    qrBitmap: Bitmap?,
    onReload: () -> Unit,
) {
    // Both alignments centre the children; the padding here is 10 dp, against 8 dp on the status
    // screens.
    Column(
        modifier = GlanceModifier
            .widgetLayout()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // defaultWeight gives the QR image whatever height is left after the fixed-size spacers,
        // the balance text and the 20 dp button, and Fit scales the bitmap so it stays whole
        // inside that space.
        QrImage(
            modifier = GlanceModifier.defaultWeight(),
            contentScale = ContentScale.Fit,
            bitmap = qrBitmap
        )
        Spacer(GlanceModifier.height(8.dp))
        Balance(textSize = 18.sp, balance = cardBalance, giftIconSize = 20.dp)
        Spacer(GlanceModifier.height(6.dp))
        ReloadIconButton(
            modifier = GlanceModifier.size(20.dp),
            onClick = onReload
        )
    }
}
