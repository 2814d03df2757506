/*
 * Sets Compose content that collects the theme choice and the current snackbar item as state, so a
 * new value from either flow recomposes the theme and the navigation host.
 */
package com.torvatec.mhand

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.torvatec.domain.feature.notification.repository.NotificationRepository
import com.torvatec.mhand.presentation.NavigationHost
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.viewmodel.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher activity (the other version's host stays in MainActivity.kt, out of the build): the
 * navigation host inside the theme the app settings choose, with the app-wide snackbar.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var snackbarItemHost: SnackbarItemHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val themeViewModel: ThemeViewModel = hiltViewModel()
            // Nullable here. The elvis below picks the system setting for null, e.g. with no
            // stored choice a device in dark mode gets the dark theme, while a stored false forces
            // light.
            val darkTheme by themeViewModel.isDarkTheme.collectAsState()
            val snackbarItem by snackbarItemHost.currentSnackbarItem.collectAsState()
            MegahandTheme(darkTheme = darkTheme ?: isSystemInDarkTheme()) {
                // rememberNavController() keeps one controller across recompositions, and
                // clearSnackbarItem is a reference bound to this activity's injected host
                // instance.
                NavigationHost(
                    snackbarItem = snackbarItem,
                    clearSnackbarItem = snackbarItemHost::clear,
                    navController = rememberNavController(),
                )
            }
        }
    }
}
