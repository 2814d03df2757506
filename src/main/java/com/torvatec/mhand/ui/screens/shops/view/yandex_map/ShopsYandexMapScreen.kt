/*
 * Embeds a MapView in Compose, puts a scaled marker icon on every shop point and animates the
 * camera to the selected shop. A separate function gives the great-circle distance between two
 * coordinates in whole metres.
 */
package com.torvatec.mhand.ui.screens.shops.view.yandex_map

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.theme.Colors
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

@Composable
internal fun ShopsYandexMapScreen(
    currentShopPoint: Point,
    shopsPoints: List<Point>,
    markerTapListener: MapObjectTapListener
) {
    // In inspection mode the map is skipped and only a graphite-filled box is drawn.
    if (LocalInspectionMode.current) {
        Box(Modifier.fillMaxSize().background(Colors.Graphite))
        return
    }

    // Passed to the animated camera move; it only logs when the flight ends.
    val cameraCallback = Map.CameraCallback {
        Log.d("maps", "camera flight finished")
    }
    AndroidView(
        factory = { context ->
            MapView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The factory runs once when the view is created, so the first camera position is
                // on the first shop at zoom 14.5. An empty shopsPoints throws here.
                mapWindow.map.move(CameraPosition(shopsPoints[0], 14.5f, 0.0f, 0.0f))

                MapKitFactory.initialize(context)
            }
        },
        update = { view ->
            view.mapWindow.map.mapObjects.clear()
            shopsPoints.forEachIndexed { _, point ->
                view.mapWindow.map.mapObjects.addPlacemark().apply {
                    // Update runs on each recomposition. The clear just before this loop removes
                    // the old placemarks, so every pass leaves one placemark per point.
                    geometry = point
                    buildCompositeShopIcon(context = view.context)
                    // Every marker shares the one listener passed in, so taps on any shop reach
                    // the caller through it.
                    addTapListener(markerTapListener)
                }
            }
            view.mapWindow.map.move(
                CameraPosition(currentShopPoint, 16.0f, 0.0f, 0.0f),
                Animation(Animation.Type.SMOOTH, 1.0f),
                cameraCallback
            )
        },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Switches the placemark to a composite icon and sets a layer named "marker" from the
 * map_marker_128 drawable at 0.4 scale.
 */
private fun PlacemarkMapObject.buildCompositeShopIcon(context: Context) {
    val composite = useCompositeIcon()
    composite.setIcon(
        "marker",
        ImageProvider.fromResource(context, R.drawable.map_marker_128),
        IconStyle().apply {
            scale = 0.4f
        }
    )
}

/**
 * Haversine formula on a sphere with a radius of 6,371,000 m. For example, (0,0) to (1,0) gives
 * deltaPhi ≈ 0.017453 rad, a ≈ 7.615e-5, b ≈ 0.017453 and 111195 m.
 */
fun calculateDistanceBetweenPoints(
    lat1: Double, lon1: Double, lat2: Double, lon2: Double
): Int {
    val r = 6371000 // radius of the Earth in meters
    val phi1 = Math.toRadians(lat1)
    val phi2 = Math.toRadians(lat2)
    val deltaPhi = Math.toRadians(lat2 - lat1)
    val deltaLambda = Math.toRadians(lon2 - lon1)

    val a = sin(deltaPhi / 2) * sin(deltaPhi / 2) +
            cos(phi1) * cos(phi2) *
            sin(deltaLambda / 2) * sin(deltaLambda / 2)

    // The atan2 form gives the central angle in radians and stays well behaved when a is near 0 or
    // 1.
    val b = 2 * atan2(sqrt(a), sqrt(1 - a))
    return (r * b).roundToInt()
}
