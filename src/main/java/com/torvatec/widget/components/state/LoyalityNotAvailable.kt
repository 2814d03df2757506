/*
 * Shows the no-card state: an image, a centred message, and a details link that opens the app's
 * launch activity. It reuses TEXT_COLOR and LINK_COLOR from AuthorizationRequired.kt. Unlike that
 * composable, the gaps here are fixed rather than passed in.
 */
package com.torvatec.widget.components.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.torvatec.mhand.R as AppR
import com.torvatec.widget.R

/**
 * Tells that the loyalty programme is not available in the user's city; the link opens the app.
 * small stacks the logo above the text, else the text stands beside it.
 */
@Composable
fun LoyalityNotAvailable(
    modifier: GlanceModifier,
    small: Boolean,
    logo: Dp,
    fontSize: TextUnit,
    linkFontSize: Dp,
) {
    val context = LocalContext.current
    val image = @Composable {
        Image(
            provider = ImageProvider(R.drawable.ic_no_card),
            contentDescription = null,
            modifier = GlanceModifier.size(logo),
        )
    }
    val texts = @Composable {
        Text(
            text = context.getString(AppR.string.loyality_not_available_in_your_city),
            style = TextStyle(color = TEXT_COLOR, fontSize = fontSize, textAlign = TextAlign.Center),
        )
        // May be null if the package has no launcher activity. The link then renders with no click
        // action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The number of the Dp is reused as sp (12.dp gives 12.sp). Unlike the login link, this
        // link is not bold.
        Text(
            text = context.getString(AppR.string.get_details),
            modifier = launch?.let { GlanceModifier.clickable(actionStartActivity(it)) } ?: GlanceModifier,
            style = TextStyle(color = LINK_COLOR, fontSize = linkFontSize.value.sp),
        )
    }
    if (small) {
        Column(modifier, verticalAlignment = Alignment.CenterVertically, horizontalAlignment = Alignment.CenterHorizontally) {
            image()
            // The gap is fixed at 4 dp when the logo is stacked above the text and 8 dp when it
            // sits beside it.
            Spacer(GlanceModifier.height(4.dp))
            texts()
        }
    } else {
        Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalAlignment = Alignment.CenterHorizontally) {
            image()
            Spacer(GlanceModifier.width(8.dp))
            // The Column keeps the message and the link stacked together to the right of the
            // image.
            Column(horizontalAlignment = Alignment.CenterHorizontally) { texts() }
        }
    }
}
