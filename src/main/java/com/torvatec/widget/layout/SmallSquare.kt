/*
 * Draws the smallest square widget layout for the given WidgetState. On success it shows a centred
 * column with the balance above the QR image. The failure states use the shared state components
 * with small set and reduced sizes, and unlisted states draw nothing. It takes no reload callback,
 * so it has no reload button.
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
import androidx.glance.layout.padding
import com.torvatec.widget.components.Balance
import com.torvatec.widget.components.QrImage
import com.torvatec.widget.components.modifier.widgetLayout
import com.torvatec.widget.components.state.AuthorizationRequired
import com.torvatec.widget.components.state.LoyalityNotAvailable
import com.torvatec.widget.viewmodel.WidgetState

@Composable
fun SmallSquare(
    state: WidgetState,
    cardBalance: Int,
    qrBitmap: Bitmap?,
) {
    when(state) {
        WidgetState.Success ->
            Content(
                cardBalance = cardBalance,
                qrBitmap = qrBitmap
            )
        WidgetState.LoyalityNotAvailable -> LoyalityNotAvailable(modifier= GlanceModifier.widgetLayout().padding(2.dp), small = true, logo = 12.dp, fontSize = 7.sp, linkFontSize = 3.dp)
        WidgetState.NotAuthorized -> AuthorizationRequired(modifier= GlanceModifier.widgetLayout().padding(2.dp), small = true, titleFontSize = 7.sp, descriptionFontSize = 5.sp, imageSize = 10.dp, spacerHeight = 3.dp, buttonFontSize = 3.dp)
        else -> {}
    }

}

@Composable
private fun Content(
    cardBalance: Int,
    qrBitmap: Bitmap?,
) {
    // Both alignments centre the balance and the QR image inside the widget area, which has 3 dp
    // of padding.
    Column (
        modifier = GlanceModifier
            .widgetLayout()
            .padding(3.dp),
        verticalAlignment = Alignment.Vertical.CenterVertically,
        horizontalAlignment = Alignment.Horizontal.CenterHorizontally
    ) {
        Balance(balance = cardBalance, textSize = 12.sp, giftIconSize = 12.dp)
        // defaultWeight gives the image the height left below the balance, and Fit scales the
        // bitmap into that space without cropping it.
        QrImage(
            modifier = GlanceModifier.defaultWeight(),
            bitmap = qrBitmap,
            contentScale = ContentScale.Fit
        )
    }
}
