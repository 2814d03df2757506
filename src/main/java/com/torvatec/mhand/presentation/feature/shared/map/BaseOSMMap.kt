package com.torvatec.mhand.presentation.feature.shared.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView

/**
 * OpenStreetMap view with pinch zoom and no zoom buttons. onMapCreated sets it up once;
 * onMapDisposed runs when it leaves the composition, before the view is detached.
 */
@Composable
fun BaseOSMMap(
    modifier: Modifier = Modifier,
    onMapCreated: (MapView) -> Unit,
    onMapDisposed: (MapView) -> Unit,
) {
    val context = LocalContext.current
    val mapView = remember {
        // The tile servers ask every client for a user agent of its own
        Configuration.getInstance().userAgentValue = context.packageName
        MapView(context).apply {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            onMapCreated(this)
        }
    }

    DisposableEffect(mapView) {
        mapView.onResume()
        onDispose {
            onMapDisposed(mapView)
            mapView.onPause()
            mapView.onDetach()
        }
    }

    AndroidView(modifier = modifier, factory = { mapView })
}
