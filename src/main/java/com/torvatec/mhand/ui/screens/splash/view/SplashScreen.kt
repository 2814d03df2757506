/*
 * Shows a centred logo and spinner on a graphite background while three one-time effects run. The
 * first asks for notification permission on newer Android versions. The second has the view model
 * pick a start route, using an update service built from the hosting activity. The third collects
 * the view model's effects, maps each one to a route and tells the shared nav controller to go
 * there with the back stack cleared.
 */
package com.torvatec.mhand.ui.screens.splash.view

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.screens.splash.contract.SplashContract
import com.torvatec.mhand.ui.screens.splash.contract.SplashViewModel
import com.torvatec.mhand.ui.theme.Colors
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.UpdateServiceImpl

/**
 * Splash screen
 *
 * **Description** - shows the logo and a progress indicator while the start route is determined
 *
 * @param model Hilt model to get screen dataset
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SplashScreen(
    model: SplashViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current

    // Precondition: the local context must be a ComponentActivity, because the update service
    // below is built from the activity itself; any other context makes this cast throw.
    val context = LocalContext.current as ComponentActivity
    val notificationPermissionState =
        rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)

    // Requests the notification permission on Android 13 and newer
    LaunchedEffect(Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!notificationPermissionState.status.isGranted) {
                notificationPermissionState.launchPermissionRequest()
            }
        }
    }

    // Keyed on Unit, so the route check starts once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        // Launches a check determining an app is able to work without technical work or update
        val updateContractImpl = UpdateServiceImpl(activity = context)
        // No result is read here; this screen only navigates through the effect collector below.
        model.determineNavRoute(updateContractImpl)
    }

    // Navigates to screen received by a
    // [SplashContract.Effect]
    LaunchedEffect(model.effect) {
        // The when has no else branch, so it compiles only while it covers every effect kind; a
        // new effect needs its own route here.
        model.effect.onEach { effect ->
            val route = when (effect) {
                is SplashContract.Effect.NavigateToMain -> NavDestination.BottomNav.Main.route
                is SplashContract.Effect.NavigateToOnboarding -> NavDestination.Scaffold.OnboardingIntro.route
                is SplashContract.Effect.NavigateToTechWorks -> NavDestination.Scaffold.TechnicalWorks.route
                is SplashContract.Effect.NavigateToUpdate -> NavDestination.Scaffold.UpdateAvailable.route
            }

            navController.navigate(route) {
                // popUpTo(0) clears the whole back stack before navigating, so the splash screen
                // is not left underneath the new destination.
                popUpTo(0)
            }
        }.collect()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.graphite),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null contentDescription marks the logo as decorative for accessibility services.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.logo), contentDescription = null
        )

        Spacer(Modifier.height(150.dp))

        // The spinner's track is the background colour at 40% alpha, so only a faint ring shows
        // behind the sunflower arc.
        CircularProgressIndicator(
            modifier = Modifier
                .size(28.dp),
            color = Colors.sunflower,
            strokeWidth = 2.dp,
            backgroundColor = Colors.graphite.copy(alpha = 0.4f)
        )
    }
}
