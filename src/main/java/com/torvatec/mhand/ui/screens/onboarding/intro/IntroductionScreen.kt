/*
 * Shows a full-screen introduction: a cropped background image under a darkening gradient, a top
 * row with a logo and a close icon, and a bottom block with welcome text, a main button and a skip
 * link. Every exit writes "onboardingShown" = true to the "main" shared preferences and then
 * navigates to the Main bottom-nav route. The close icon and the skip link share one handler that
 * also sets five per-section onboarding flags to false before navigating. In both handlers the
 * preference writes run before the navigation call.
 */
package com.torvatec.mhand.ui.screens.onboarding.intro

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.shared.navigation.util.navigateToBottomNavEntry
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography

@Composable
fun IntroductionScreen() {
    // Both values are read during composition so the click lambdas below can capture them.
    val navController = LocalNavController.current
    val context = LocalContext.current

    // Used by both the close icon and the skip text; it differs from the button handler only in
    // the disableOnboarding step.
    val closeOnClick = {
        setOnboardingIsShown(context)
        disableOnboarding(context)
        navigateToBottomNavEntry(navController, NavDestination.BottomNav.Main.route)
    }

    // Only marks the intro as seen and leaves the per-section onboarding flags as they are.
    val buttonOnClick = {
        setOnboardingIsShown(context)
        navigateToBottomNavEntry(navController, NavDestination.BottomNav.Main.route)
    }

    // Children draw in order, so the image is at the bottom, the gradient covers it, and the top
    // row and bottom column draw over both.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ){
        // Crop scales the image until it fills the screen and cuts off the overflow instead of
        // leaving empty bands.
        Image(
            painter = painterResource(id = R.drawable.intro_screen),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The gradient runs from transparent at the top to Graphite at 0.7 alpha at the bottom,
        // and the extra 0.8 alpha scales it again. The bottom therefore reaches 0.7 × 0.8 = 0.56
        // opacity, which darkens the area behind the white text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                        Color.Transparent,
                        Colors.Graphite.copy(alpha = 0.5f),
                        Colors.Graphite.copy(alpha = 0.7f),
                    )
                    ),
                    alpha = 0.8f,
                )
        )

        // SpaceBetween puts the logo at the start edge and the close icon at the end edge, with
        // 15dp padding around the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.logo),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color.White,
            )

            // This remembered interaction source, together with indication = null, gives the close
            // icon a click with no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clickable(interactionSource = interactionSource, indication = null, onClick = closeOnClick),
                tint = Color.White
            )
        }

        // Placed at the bottom of the Box by align. The 15dp spacing separates the title,
        // description, button and skip link.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = 15.dp,
                    top = 0.dp,
                    end = 15.dp,
                    bottom = 25.dp
                ),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = stringResource(R.string.tutorial_welcome),
                style = typography.headlineLarge.copy(
                    color = Color.White,
                    fontSize = 32.sp
                )
            )
            Text(
                text = stringResource(id = R.string.onboarding_description),
                modifier = Modifier
                    .fillMaxWidth(),
                style = typography.labelMedium.copy(color = Color.White)
            )

            FilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp),
                text = stringResource(id = R.string.onboarding_button_label),
                color = Color.White,
                onClick = buttonOnClick
            )

            // A separate remembered source for the skip link, which also uses indication = null so
            // it shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                text = stringResource(R.string.skip_education),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null, onClick = closeOnClick),
                style = typography.labelMedium.copy(color = Color.White, textAlign = TextAlign.Center)
            )
        }
    }

}

/**
 * apply updates the in-memory preferences at once and writes to disk in the background, so the
 * navigation that follows is not blocked.
 */
private fun setOnboardingIsShown(context: Context) {
    context.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
        .putBoolean("onboardingShown", true)
        .apply()
}

fun disableOnboarding(context: Context) {
    val sharedPreferences = context.getSharedPreferences(
        "main",
        Context.MODE_PRIVATE
    )

    // with returns the editor because the last putBoolean call returns it, so .apply() commits all
    // five writes together on that same editor.
    with(sharedPreferences.edit()) {
        putBoolean("mainOnboardingActive", false)
        putBoolean("cardOnboardingActive", false)
        putBoolean("shopsOnboardingActive", false)
        putBoolean("profileOnboardingActive", false)
        putBoolean("otherOnboardingActive", false)
    }.apply()
}
