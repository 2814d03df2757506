/*
 * Shows the splash screen for SplashViewModel and turns its state and one-shot effects into
 * navigation callbacks. When the screen first enters composition, it asks for notification
 * permission on API 33 and above, then sends DetermineNavRoute to the view model. A separate
 * effect collects the effect flow and maps each effect to one of the three navigation lambdas. The
 * state chooses what is drawn: the loading Content for Initial, the maintenance screen for
 * TechnicalWorks, and a single openFieldsScreen call for FillFields. Any other state draws
 * nothing.
 */
package com.torvatec.mhand.presentation.feature.splash.ui

import android.Manifest
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashContract
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SplashScreen(
    vm: SplashViewModel,
    openMainScreen: () -> Unit,
    openOnboardingIntro: () -> Unit,
    openFieldsScreen: () -> Unit,
) {
    // The state stops collecting when the lifecycle drops below STARTED. In contrast,
    // enableDelayText uses plain collectAsState and keeps collecting for as long as this
    // composable stays in composition.
    val state by vm.state.collectAsStateWithLifecycle()
    val enableDelayText by vm.enableDelayText.collectAsState()

    // POST_NOTIFICATIONS only exists as a runtime permission from API 33. On older versions the
    // permission state is still created but never launched.
    val notificationPermission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    // Keyed on Unit, so it runs once per entry into composition, not on recomposition. If the
    // permission is already granted, no dialog appears.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= 33 && !notificationPermission.status.isGranted) {
            notificationPermission.launchPermissionRequest()
        }
    }

    // launchPermissionRequest does not suspend, so route determination starts without waiting for
    // the user to answer the permission dialog.
    LaunchedEffect(Unit) {
        vm.handleEvent(SplashContract.Event.DetermineNavRoute)
    }

    // Restarts only if the view model hands out a different flow instance. collect suspends for as
    // long as the screen is composed, and each effect triggers one navigation call.
    LaunchedEffect(vm.effect) {
        vm.effect.collect { effect ->
            when (effect) {
                is SplashContract.Effect.NavigateToMain -> openMainScreen()
                is SplashContract.Effect.NavigateToOnboarding -> openOnboardingIntro()
                is SplashContract.Effect.FillFields -> openFieldsScreen()
            }
        }
    }

    // FillFields can arrive both as a state and as an effect, and both lead to openFieldsScreen.
    // Here the call is wrapped in LaunchedEffect(Unit), so recomposition while that state holds
    // does not repeat it.
    when (state) {
        is SplashContract.State.Initial -> Content(enableDelayText)
        is SplashContract.State.TechnicalWorks -> TechnicalWorks()
        is SplashContract.State.FillFields -> LaunchedEffect(Unit) { openFieldsScreen() }
        else -> {}
    }
}


/**
 * Centres the logo above a spinner on the Graphite background. The loading hint is shown only
 * while enableDelayText is true.
 */
@Composable
private fun Content(
    enableDelayText: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.Graphite),
        contentAlignment = Alignment.Center,
    ) {

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.logo),
                contentDescription = null,
            )
            // A fixed 150dp gap keeps the spinner well below the logo, whatever the screen height.
            Spacer(Modifier.height(150.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 3.dp,
            )
        }

        // This is a child of the Box, not the Column, so it stays 36dp above the bottom edge
        // independent of the centred column. It fades in and out when the flag changes.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 36.dp),
            visible = enableDelayText,
            enter = fadeIn(),
            exit = fadeOut(),
        ) { Text("Data is loading...", fontStyle = FontStyle.Italic) }

    }
}

/**
 * A static maintenance screen with no navigation: a large tinted icon in the centre and two
 * messages pinned 48dp above the bottom.
 */
@Composable
private fun TechnicalWorks() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.Graphite),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_setting),
            contentDescription = null,
            modifier = Modifier.size(128.dp),
            tint = ColorTokens.Sunflower,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.server_tech_works),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(MaterialTheme.spacers.small))
            // fillMaxWidth(0.7f) narrows the body text so it wraps into a centred block; for
            // example, it is 252dp wide on a 360dp screen.
            Text(
                text = stringResource(R.string.app_unavailable),
                modifier = Modifier.fillMaxWidth(0.7f),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}


/**
 * Renders Content inside MegahandTheme with the loading text already visible, without needing a
 * view model.
 */
@Composable
private fun SplashScreenPreview() {
    MegahandTheme {
        Content(enableDelayText = true)
    }
}
