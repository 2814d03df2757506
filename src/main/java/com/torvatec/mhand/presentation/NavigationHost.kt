/*
 * Hosts the app's navigation graph inside a Material 3 scaffold and shows one snackbar at a time
 * over it. NavigationHost reads the current back stack entry and resolves it to a destination,
 * which decides whether the bottom bar is drawn. It hands HostScaffold that bar and a NavHost
 * starting at the splash screen, with the controller exposed to the graph through
 * LocalNavController. HostScaffold owns the snackbar state and shows each non-null item, calling
 * the caller's clear callback afterwards, so the item itself lives with the caller.
 */
package com.torvatec.mhand.presentation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState

import com.torvatec.mhand.presentation.feature.navigation.DestinationResolver
import com.torvatec.mhand.presentation.feature.navigation.LocalNavController
import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.BottomNavigationBar
import com.torvatec.mhand.presentation.feature.navigation.buildNavigation
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.navigation.graph.shouldShowNavBar
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase
import com.torvatec.mhand.presentation.feature.snackbar.model.SnackbarItem

@Composable
fun NavigationHost(
    snackbarItem: SnackbarItem?,
    clearSnackbarItem: () -> Unit,
    navController: NavHostController?
) {
    // A null controller renders nothing at all, so no scaffold, bar or snackbar appears either.
    if (navController == null) return
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Keyed on the back stack entry, so the route is resolved again only when the top entry
    // changes; an empty back stack passes a null route to the resolver.
    val currentDestination = remember(backStackEntry) {
        DestinationResolver.resolveClassByRoute(backStackEntry?.destination?.route)
    }

    HostScaffold(
        snackbarItem = snackbarItem,
        onSnackbarShowCompleted = clearSnackbarItem,
        bottomBar = {
            val showBar = remember(currentDestination) {
                currentDestination.shouldShowNavBar()
            }
            if (showBar) {
                // The phone callback passes ConfirmCodeUseCase.COUPON as its ordinal, so the
                // screen receives an Int, and reordering that enum would change which use case the
                // number means.
                BottomNavigationBar(
                currentRoute = currentDestination,
                openScreen = { route -> navController.navigate(route) },
                openPhoneConfirmationScreen = { phone ->
                    navController.navigate(
                        NavGraph.ConfirmationCode(phone, ConfirmCodeUseCase.COUPON.ordinal)
                    )
                }
            )

            }
        },
        content = { padding ->
            CompositionLocalProvider(LocalNavController provides navController) {
                // The scaffold padding keeps screens clear of the bottom bar, and the None
                // transitions make screen changes instant.
                NavHost(
                    navController = navController,
                    startDestination = NavGraph.StartScreens.Splash,
                    modifier = Modifier.padding(padding),
                    enterTransition = { EnterTransition.None },
                    exitTransition = { ExitTransition.None }
                ) { buildNavigation(navController) }
            }
        }
    )
}

@Composable
private fun HostScaffold(
    snackbarItem: SnackbarItem?,
    onSnackbarShowCompleted: () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Remembered so the state, and any snackbar on screen, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // A new item cancels the running effect and starts a fresh one; title "Saved" and subtitle
    // "Done" show as two lines.
    LaunchedEffect(snackbarItem) {
        if (snackbarItem == null) return@LaunchedEffect
        val message = "${snackbarItem.title}\n${snackbarItem.subtitle}"
        // This suspends until the snackbar leaves; if the effect is cancelled first, it throws and
        // the clear callback is skipped.
        val result = snackbarHostState.showSnackbar(message)
        // The item is cleared only once the snackbar has been dismissed
        if (result == SnackbarResult.Dismissed) onSnackbarShowCompleted()
    }

    // The snackbar sits top-centred in a full-width box covering 90% of the height, not above the
    // bottom bar.
    Scaffold(
        bottomBar = bottomBar,
        snackbarHost = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.9f),
                contentAlignment = Alignment.TopCenter
            ) {
                SnackbarHost(
                    hostState = snackbarHostState,
                    snackbar = { data -> Snackbar(snackbarData = data) }
                )
            }
        },
        content = content
    )
}
