/*
 * Draws a white bottom bar of navigation entries inside CheckCityLayout, where a tap either
 * navigates or opens a modal sheet. The current back stack entry is read as state, so the
 * highlighted entry follows route changes. The showOtherBottomSheet flag is shared by the row and
 * the sheet: the entry whose route is "other" sets it, and every other entry clears it and
 * navigates. A pick in the sheet is mapped from an index to a route, and the sheet is hidden
 * before the flag is cleared and navigation runs.
 */
package com.torvatec.mhand.ui.components.shared.navigation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.torvatec.mhand.ui.components.shared.bottomsheet.OtherBottomSheet
import com.torvatec.mhand.ui.components.shared.check_city.CheckCityLayout
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.shared.navigation.util.navigateToBottomNavEntry
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.nonScaledSp
import kotlinx.coroutines.launch

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomNavigationBar(
    navController: NavController,
    bottomNavItemsList: List<NavDestination.BottomNav>,
) {
    // This scope lets the suspending sheetState.hide() run from the sheet's non-suspending click
    // callback.
    val scope = rememberCoroutineScope()
    // remember keeps the flag across recompositions, but not across a configuration change.
    var showOtherBottomSheet by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height instead of
    // stopping at a half state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val currentBackStackEntry = navController
        .currentBackStackEntryAsState()
        .value

    // This is null before the graph holds any entry, so no item matches and none is highlighted.
    val currentRoute = currentBackStackEntry?.destination?.route

    CheckCityLayout(
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp)
                    .background(Color.White)
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                bottomNavItemsList.forEach { bottomNav: NavDestination.BottomNav ->
                    // The "other" entry opens a bottom sheet instead of navigating
                    val destinationIsNotOther: Boolean =
                        bottomNav.route != "other"

                    // Selection uses exact route string equality, so a screen whose route matches
                    // no entry, such as one opened from the sheet, leaves every entry
                    // unhighlighted.
                    NavigationItem(
                        selected = currentRoute == bottomNav.route,
                        iconResId = bottomNav.iconResId,
                        label = bottomNav.label,
                        onClick = {
                            if (destinationIsNotOther) {
                                // Clearing the flag before navigating keeps the sheet from staying
                                // open over the new screen.
                                showOtherBottomSheet = false
                                navController.navigateToBottomNavEntry(bottomNav.route)
                            } else {
                                // This only sets the flag, and the sheet below is composed on the
                                // next recomposition.
                                showOtherBottomSheet = true
                            }
                        }
                    )
                }
            }
        }
    )


    if (showOtherBottomSheet) {
        // Dismissing the sheet by swipe or by tapping outside it goes through onDismissRequest,
        // which clears the flag and removes the sheet from composition.
        ModalBottomSheet(
            onDismissRequest = { showOtherBottomSheet = false },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        ) {
            OtherBottomSheet(
                onClick = { navItemId ->
                    scope.launch {
                        // The index maps to a route, so an id of 2 gives the Vacancies route, and
                        // any id outside 0 to 3 falls back to the Undefined route instead of
                        // throwing.
                        val navItemDestination: String =
                            when (navItemId) {
                                0 -> NavDestination.Scaffold.Other.Help.route
                                1 -> NavDestination.Scaffold.Other.News.route
                                2 -> NavDestination.Scaffold.Other.Vacancies.route
                                3 -> NavDestination.Scaffold.Other.AboutService.route
                                else -> NavDestination.Undefined.route
                            }

                        // hide suspends until the closing animation ends, so the sheet slides out
                        // before the flag removes it from composition.
                        sheetState.hide()
                        showOtherBottomSheet = false
                        // Plain navigate is used here rather than navigateToBottomNavEntry, so
                        // these screens are pushed onto the back stack without that helper's
                        // handling.
                        navController.navigate(navItemDestination)
                    }
                }
            )
        }
    }
}

@Composable
fun NavigationItem(
    selected: Boolean,
    @DrawableRes iconResId: Int,
    label: String,
    onClick: () -> Unit
) {
    // A selected entry gets a one dp sunflower rounded border, and the null indication turns off
    // the press ripple.
    Box(
        modifier = Modifier
            .then(
                if (selected) Modifier.border(
                    width = 1.dp,
                    color = Colors.sunflower,
                    shape = RoundedCornerShape(10.dp)
                ) else Modifier
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is null because the label text below already names the
            // entry.
            Icon(
                imageVector = ImageVector.vectorResource(id = iconResId),
                contentDescription = null,
            )

            Text(
                text = label,
                style = typography.labelSmall.copy(
                    fontSize = 10.nonScaledSp
                )
            )
        }
    }
}
