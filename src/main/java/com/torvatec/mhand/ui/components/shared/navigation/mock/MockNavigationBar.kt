/*
 * Draws a white, full-width bottom bar that shows one navigation item for each entry in
 * NavDestination.BottomNav.bottomNavigationEntries. The caller passes selectedRoute, and the entry
 * whose route matches it is shown as selected, so the bar only reflects state and never changes
 * it.
 */
package com.torvatec.mhand.ui.components.shared.navigation.mock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.ui.components.shared.navigation.NavigationItem
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination

@Composable
fun MockNavigationBar(selectedRoute: String) {
    // SpaceBetween puts the first and last items against the 10dp side padding and spreads the
    // rest evenly between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .background(Color.White)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items keep the list order, and selection is an exact string match: no item is
        // highlighted when no route matches, and every entry with a matching route is.
        NavDestination.BottomNav.bottomNavigationEntries.forEach { navEntry ->
            NavigationItem(
                selected = selectedRoute == navEntry.route,
                iconResId = navEntry.iconResId,
                label = navEntry.label,
                // Static bar: items do not react to clicks
                onClick = {}
            )
        }
    }
}
