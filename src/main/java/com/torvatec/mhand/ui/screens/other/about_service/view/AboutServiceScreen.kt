/*
 * Builds a scrollable screen about the service, wrapped in a header with a back button. From top
 * to bottom it shows a tappable image with a dimmed overlay and a play icon, a headline over seven
 * bulleted text lines taken from string resources, and a rounded footer image. AboutServiceScreen
 * reads the context and nav controller from composition locals and hands Content a click callback
 * plus the controller, so Content never touches the context itself. The two previews render the
 * same screen at normal and enlarged font scale.
 */
package com.torvatec.mhand.ui.screens.other.about_service.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.MegaHandNewTheme
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.tryOpenWebPage

/**
 * Tooling-only preview at the default font scale, wrapped in the app theme so colours and
 * typography match the running app.
 */
@Composable
@Preview(device = Devices.PHONE)
private fun AboutServiceScreenPreview() {
    MegaHandNewTheme {
        AboutServiceScreen()
    }
}

/**
 * Same screen at fontScale 1.3 to check the headline and list rows when users enlarge system text;
 * longer text pushes content further down the scrolling column.
 */
@Composable
@Preview(device = Devices.PHONE, fontScale = 1.3f)
private fun AboutServiceScreenUpscaledPreview() {
    MegaHandNewTheme {
        AboutServiceScreen()
    }
}

/**
 * Must run inside a composition that provides LocalNavController. The click callback opens a fixed
 * video web page through tryOpenWebPage on the current context.
 */
@Composable
fun AboutServiceScreen() {
    val context = LocalContext.current
    val navController = LocalNavController.current
    Content(
        onClickOpenVideo = { context.tryOpenWebPage("https://www.youtube.com/watch?v=fIxNdpAMdoU") },
        navController = navController
    )
}

@Composable
internal fun Content(onClickOpenVideo: () -> Unit, navController: NavController) {

    // Remembered so the scroll position survives recompositions of Content.
    val scrollState = rememberScrollState()

    HeaderLayout(
        headerUiState = HeaderUiState(
            title = stringResource(id = R.string.about_service),
            showBackButton = true,
            navController = navController
        ),
    ) {

        // The column scrolls vertically, so the fixed 260dp video box, the list and the footer
        // stay reachable on short screens or with large fonts.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            AboutServiceVideoBox(onClickOpenVideo = onClickOpenVideo)
            PreferencesList()

            // Padding comes before clip and height, so the 15dp margin lies outside the rounded
            // corners and 210dp is the height of the clipped image itself; the total block is
            // 15+210+15 = 240dp tall. Crop fills that area without distortion, cutting off
            // overflow.
            Image(painter = painterResource(id = R.drawable.about_service_footer_image), contentDescription = null, modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .clip(RoundedCornerShape(8.dp))
                .height(210.dp), contentScale = ContentScale.Crop)

        }

    }

}

/**
 * Full-width, 260dp tall tap target. With indication set to null no ripple is drawn on tap, and
 * the interaction source is remembered so it is not recreated on each recomposition.
 */
@Composable
private fun AboutServiceVideoBox(onClickOpenVideo: () -> Unit) {

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(260.dp)
        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClickOpenVideo),
        contentAlignment = Alignment.Center) {

        // FillBounds stretches the image to the box's exact size, ignoring its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.about_service_image),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        // Drawn after the image, so this 40% black layer darkens it and keeps the white play icon
        // readable.
        Box(modifier = Modifier
            .matchParentSize()
            .background(Color.Black.copy(alpha = 0.4f)))

        // Centered by the box's contentAlignment, then shifted 15dp down; offset moves only where
        // it is drawn, not the layout of the box.
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .offset(y = 15.dp),
            tint = Color.White
        )

    }

}


@Composable
private fun PreferencesList() {

    val context = LocalContext.current

    // Not remembered, so the list is rebuilt on every recomposition; each of the seven entries
    // becomes one row, in this order.
    val preferences = listOf(
        context.getString(R.string.preference_1),
        context.getString(R.string.preference_2),
        context.getString(R.string.preference_3),
        context.getString(R.string.preference_4),
        context.getString(R.string.preference_5),
        context.getString(R.string.preference_6),
        context.getString(R.string.preference_7)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The headline is the first child, so spacedBy(10dp) also puts 10dp between it and the
        // first row.
        Text(text = stringResource(id = R.string.about_service_headline), style = typography.headlineMedium)

        for (preference in preferences) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Decorative 10dp dash in the theme colour, centered vertically against its text
                // with a 15dp gap set by the row's arrangement.
                Icon(ImageVector.vectorResource(id = R.drawable.ic_preference_dash), contentDescription = null, modifier = Modifier.size(10.dp), tint = Colors.Sunflower)

                Text(text = preference, style = typography.labelMedium)

            }

        }

    }

}
