package com.torvatec.mhand.presentation.feature.address.ui.screen.overlay

import org.osmdroid.util.GeoPoint

/**
 * Told the point of the map the user tapped.
 */
fun interface PointTapCallback {
    fun onTap(point: GeoPoint)
}
