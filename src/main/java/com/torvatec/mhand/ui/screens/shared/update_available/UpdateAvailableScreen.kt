/*
 * Shows a full-screen notice that a newer version of the app exists and offers two choices. The
 * public screen reads the Android context and navigation controller from composition locals and
 * turns them into two plain callbacks. The stateless layout only invokes those callbacks. Update
 * hands a store details URI for the app's package to the shared web-page helper. Later navigates
 * to the main bottom-navigation destination. Because the layout takes only lambdas, previews can
 * render it with no-op handlers and no navigation host.
 */
package com.torvatec.mhand.ui.screens.shared.update_available

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.components.shared.button.OutlinedButton
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.shared.navigation.util.navigateToBottomNavEntry
import com.torvatec.mhand.ui.theme.MegaHandNewTheme
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.tryOpenWebPage

@Composable
fun UpdateAvailableScreen() {
    // Both locals must be read here in composition, since the click lambdas run later outside it
    // and capture these values.
    val context = LocalContext.current
    val navController = LocalNavController.current

    Content(
        onClickUpdate = {
            tryOpenWebPage(context, "market://details?id=com.torvatec.mhand")
        },
        navigateToMain = { navController.navigateToBottomNavEntry(route = NavDestination.BottomNav.Main.route) }
    )
}

@Composable
private fun Content(
    onClickUpdate: () -> Unit,
    navigateToMain: () -> Unit
) {
    // SpaceBetween places the image at the top, the text block in the middle and the buttons at
    // the bottom, with leftover height split between the gaps.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 15.dp, end = 15.dp, top = 80.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description leaves the picture decorative, so accessibility services skip it.
        Image(
            painter = painterResource(id = R.drawable.update_available),
            contentDescription = null,
            modifier = Modifier.size(295.dp, 320.dp)
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = stringResource(id = R.string.new_version_available),
                style = typography.headlineLarge.copy(fontSize = 30.sp),
            )

            Text(
                text = stringResource(id = R.string.pros_of_new_version),
                style = typography.headlineSmall
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The Row measures children in order, each getting the width still left. For a 330dp
            // row this button takes 0.48 × 330 = 158.4dp, the spacer 10dp, and the outlined button
            // fills the remaining 161.6dp.
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth(0.48f)
                    .height(45.dp),
                text = stringResource(id = R.string.update),
                onClick = onClickUpdate
            )

            Spacer(modifier = Modifier.width(10.dp))

            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                text = stringResource(id = R.string.update_later),
                onClick = navigateToMain
            )
        }
    }
}

@Preview
@Composable
private fun UpdateAvailableScreenPreview() {
    // The theme wrapper lets the typography styles and colours resolve as they do at runtime.
    MegaHandNewTheme {
        Content(
            onClickUpdate = {},
            navigateToMain = {}
        )
    }
}

@Preview
@Composable
private fun UpdateAvailableScreenUpscaledPreview() {
    MegaHandNewTheme {
        Content(
            onClickUpdate = {},
            navigateToMain = {}
        )
    }
}
