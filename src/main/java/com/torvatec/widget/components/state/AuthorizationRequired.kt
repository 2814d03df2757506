/*
 * Draws the signed-out state of the widget: a profile icon, a bold heading, a grey hint, and a
 * login link that starts the app's launch activity. The caller passes every size in, so the same
 * composable fits each layout. The file also defines the three fixed colours that the state
 * composables in this package share.
 */
package com.torvatec.widget.components.state

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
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
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.FixedColorProvider
import com.torvatec.mhand.R as AppR
import com.torvatec.widget.R

/**
 * Asks the user to sign in; the button opens the app. small stacks the icon above the text, else
 * the text stands beside it.
 */
@Composable
fun AuthorizationRequired(
    modifier: GlanceModifier,
    small: Boolean,
    titleFontSize: TextUnit,
    descriptionFontSize: TextUnit,
    imageSize: Dp,
    spacerHeight: Dp,
    buttonFontSize: Dp,
) {
    // The context is read once here and captured by both lambdas below, for strings and for the
    // package manager.
    val context = LocalContext.current
    // Holding the icon and the texts in composable lambdas lets the same content sit in either the
    // Column or the Row below without being written twice.
    val icon = @Composable {
        Image(
            provider = ImageProvider(R.drawable.ic_profile),
            contentDescription = null,
            modifier = GlanceModifier.size(imageSize),
        )
    }
    val texts = @Composable {
        Text(
            text = context.getString(AppR.string.authorization_required_heading),
            style = TextStyle(color = TEXT_COLOR, fontSize = titleFontSize, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
        )
        Text(
            text = context.getString(AppR.string.auth_required_text),
            style = TextStyle(color = HINT_COLOR, fontSize = descriptionFontSize, textAlign = TextAlign.Center),
        )
        Spacer(GlanceModifier.height(spacerHeight))
        // getLaunchIntentForPackage returns null when the package has no launcher activity. In
        // that case the link is drawn as plain text with no click action.
        val launch: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // buttonFontSize is a Dp, but only its number is reused as sp, so 14.dp becomes 14.sp.
        Text(
            text = context.getString(AppR.string.user_login),
            modifier = launch?.let { GlanceModifier.clickable(actionStartActivity(it)) } ?: GlanceModifier,
            style = TextStyle(color = LINK_COLOR, fontSize = buttonFontSize.value.sp, fontWeight = FontWeight.Bold),
        )
    }
    if (small) {
        Column(modifier, verticalAlignment = Alignment.CenterVertically, horizontalAlignment = Alignment.CenterHorizontally) {
            icon()
            // spacerHeight serves as the vertical gap here and as the horizontal gap in the Row.
            Spacer(GlanceModifier.height(spacerHeight))
            texts()
        }
    } else {
        Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalAlignment = Alignment.CenterHorizontally) {
            icon()
            Spacer(GlanceModifier.width(spacerHeight))
            // The texts are wrapped in a Column so they stack beside the icon instead of lining up
            // in the Row.
            Column(horizontalAlignment = Alignment.CenterHorizontally) { texts() }
        }
    }
}

/**
 * The ARGB values have alpha FF, so the colours are opaque. FixedColorProvider keeps them the same
 * whether the system is in light or dark mode.
 */
internal val TEXT_COLOR = FixedColorProvider(Color(0xFF46423E))
internal val HINT_COLOR = FixedColorProvider(Color(0xFF8F8B87))
internal val LINK_COLOR = FixedColorProvider(Color(0xFF2F6FE7))
