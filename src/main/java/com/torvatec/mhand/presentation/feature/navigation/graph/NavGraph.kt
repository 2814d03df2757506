package com.torvatec.mhand.presentation.feature.navigation.graph

import kotlin.reflect.KClass

/**
 * True when this destination class is one of the bottom navigation entries
 * or one of the other destinations that keep the navigation bar visible.
 */
fun KClass<out Any>.shouldShowNavBar(): Boolean {
    // This builds a new list, so addAll never alters bottomNavigationEntries.
    val destinations = NavGraph.BottomNav.bottomNavigationEntries.toMutableList<Screen>()
    destinations.addAll(NavGraph.otherDestinations)
    // This matches exact classes only; subclasses do not match.
    return destinations.any { it::class == this }
}
