/*
 * Draws the wide widget layout for the given WidgetState. On success, a row puts the card balance
 * and a reload button in a left column and the QR image in the remaining width. The two failure
 * states use the shared state components at sizes chosen for this layout, and any other state
 * draws nothing.
 */
package com.torvatec.widget.layout

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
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
fun FatHorizontalRectangle(
    state: WidgetState,
    cardBalance: Int,
    qrBitmap: Bitmap?,
    onReload: () -> Unit
) {
    // Any state other than the three listed falls to the empty branch and leaves the widget area
    // blank.
    when(state) {
        WidgetState.Success -> Content(
            cardBalance = cardBalance,
            qrBitmap = qrBitmap,
            onReload = onReload
        )
        WidgetState.LoyalityNotAvailable -> LoyalityNotAvailable(modifier= GlanceModifier.widgetLayout().padding(8.dp), small = false, logo = 32.dp, fontSize = 12.sp, linkFontSize = 9.dp)
        WidgetState.NotAuthorized -> AuthorizationRequired(modifier= GlanceModifier.widgetLayout().padding(8.dp), small = false, titleFontSize = 12.sp, descriptionFontSize = 10.sp, imageSize = 32.dp, spacerHeight = 4.dp, buttonFontSize = 9.dp)
        else -> {}
    }

}

@Composable
private fun Content(
    cardBalance: Int,
    qrBitmap: Bitmap?,
    onReload: () -> Unit
) {
    Row (
        modifier = GlanceModifier
            .widgetLayout()
            .padding(6.dp),
        verticalAlignment = Alignment.Vertical.Top
    ) {
        Column(
            modifier = GlanceModifier.fillMaxHeight()
        ) {
            Balance(balance = cardBalance, textSize = 16.sp, giftIconSize = 20.dp)
            // defaultWeight makes this box fill the column height left under the balance, so
            // BottomStart pins the reload button to the bottom-left corner instead of placing it
            // directly below the balance.
            Box(modifier = GlanceModifier.defaultWeight(), contentAlignment = Alignment.BottomStart) {
                ReloadIconButton(modifier = GlanceModifier.size(16.dp), onClick = onReload)
            }
        }
        // defaultWeight gives the QR image all the row width the column leaves, Fit scales it
        // there without cropping, and the start padding keeps it 14 dp from the column.
        QrImage(
            modifier = GlanceModifier
                .defaultWeight()
                .padding(start = 14.dp),
            contentScale = ContentScale.Fit,
            bitmap = qrBitmap
        )

    }
}
