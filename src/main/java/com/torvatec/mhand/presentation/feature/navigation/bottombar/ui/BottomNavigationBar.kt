/*
 * Draws a bottom bar with one icon button per BottomNav entry and highlights the button whose
 * destination matches currentRoute. Taps on ordinary entries go straight to openScreen, while the
 * Other entry sets a local flag that shows OtherBottomSheet. The sheet gets the same navigation
 * callbacks and clears that flag when dismissed.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.bottomsheet.OtherBottomSheet
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph.BottomNav
import com.torvatec.mhand.presentation.feature.navigation.graph.Screen
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton

import kotlin.reflect.KClass

/**
 * currentRoute is compared against entry classes, so it must be the KClass of the open Screen, not
 * an instance.
 */
@Composable
fun BottomNavigationBar(
    currentRoute: KClass<*>,
    openScreen: (Screen) -> Unit,
    openPhoneConfirmationScreen: (String) -> Unit,
) {
    val bottomNavigationEntries = remember { BottomNav.bottomNavigationEntries }
    // Uses remember rather than rememberSaveable, so the sheet closes if the bar leaves
    // composition or the configuration changes.
    var otherBottomSheetVisible by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.onSecondary)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Buttons appear in list order, spread edge to edge by SpaceBetween.
            bottomNavigationEntries.forEach { bottomNav ->
                // The "Other" tab stays selected while one of its destinations is open
                val isSelected = remember(currentRoute) {
                    // Because && binds tighter than ||, this reads as (an Other destination is
                    // open and this is Other) or the route is this entry. So with an Other
                    // destination open, only the Other button is highlighted.
                    NavGraph.otherDestinations.any { it::class == currentRoute }
                            && bottomNav == BottomNav.Other
                            || currentRoute == bottomNav::class
                }

                // The remembered click lambda stays the same instance until bottomNav or
                // openScreen changes.
                NavigationItem(
                    isSelected = isSelected,
                    iconRes = bottomNav.iconResId,
                    onClick = remember(bottomNav, openScreen) {
                        {
                            // Other never navigates by itself; it only reveals the sheet.
                            if (bottomNav != BottomNav.Other) openScreen(bottomNav)
                            else otherBottomSheetVisible = true
                        }
                    },
                )
            }
        }
    }

    // Drawn outside the Box, so the sheet is not bound by the bar's layout.
    if (otherBottomSheetVisible) OtherBottomSheet(
        dismissBottomSheet = {
            otherBottomSheetVisible = false
        },
        openScreen = openScreen,
        openPhoneConfirmationScreen = openPhoneConfirmationScreen,
    )
}

/**
 * Selection changes only the background colour; the icon tint stays secondary either way.
 */
@Composable
fun NavigationItem(
    isSelected: Boolean,
    iconRes: Int,
    onClick: () -> Unit,
) = IconButton(
    icon = ImageVector.vectorResource(iconRes),
    iconTint = MaterialTheme.colorScheme.secondary,
    backgroundColor = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
    onClick = onClick,
)
