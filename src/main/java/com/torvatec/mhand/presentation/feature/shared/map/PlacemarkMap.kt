/*
 * Builds on BaseOSMMap. The markers, zoom and first centre are set in onMapCreated, which
 * BaseOSMMap runs once inside remember, so later changes to initialPoints, initialZoom or the icon
 * do not reach a map that already exists. After that, only center is followed, through a
 * LaunchedEffect that reads the MapView kept in the map state.
 */
package com.torvatec.mhand.presentation.feature.shared.map

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

import com.torvatec.mhand.presentation.utils.maps.getScaledMarkerDrawable

/**
 * Map with a placemark on each of the points, centred on center and moved to each new center. A
 * tap on a placemark reports its point.
 */
@Composable
fun PlacemarkMap(
    modifier: Modifier = Modifier,
    center: GeoPoint,
    initialPoints: List<GeoPoint>,
    initialZoom: Double,
    @DrawableRes placemarkIcon: Int,
    placemarkScale: Float,
    onSelectPoint: (GeoPoint) -> Unit,
) {
    val resources = LocalContext.current.resources
    val icon = remember(placemarkIcon, placemarkScale) {
        // Rebuilt only when the icon or scale changes, and even then only markers made afterwards
        // would use it.
        resources.getScaledMarkerDrawable(placemarkIcon, placemarkScale)
    }
    // The marker listeners are created once, so they read the callback through this state and call
    // the latest onSelectPoint rather than the one from the first composition.
    val onSelect by rememberUpdatedState(onSelectPoint)
    // Null before the view is created and after it is disposed; the effect below then does
    // nothing.
    var map by remember { mutableStateOf<MapView?>(null) }

    BaseOSMMap(
        modifier = modifier,
        onMapCreated = { mapView ->
            mapView.controller.setZoom(initialZoom)
            mapView.controller.setCenter(center)
            initialPoints.forEach { point ->
                mapView.overlays.add(
                    Marker(mapView).apply {
                        position = point
                        this.icon = icon
                        // The icon's bottom centre sits on the point, so the tip of a pin-shaped
                        // icon marks the spot.
                        setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                        setOnMarkerClickListener { marker, _ ->
                            onSelect(marker.position)
                            // Returning true marks the tap as handled, so osmdroid's default
                            // marker-tap action is skipped.
                            true
                        }
                    }
                )
            }
            map = mapView
        },
        onMapDisposed = { map = null }
    )

    LaunchedEffect(center) {
        // Animates rather than jumping, and runs again each time a different center arrives.
        map?.controller?.animateTo(center)
    }
}
