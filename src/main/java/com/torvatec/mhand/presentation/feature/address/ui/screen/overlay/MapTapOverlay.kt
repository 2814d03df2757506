/*
 * An osmdroid overlay that remembers the last tapped map point, redraws the map, and then hands
 * the point to the callback. draw projects that point to pixels and places the pin there. The
 * shadow pass draws nothing.
 */
package com.torvatec.mhand.presentation.feature.address.ui.screen.overlay

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/**
 * Puts the pin where the map is tapped (its tip on the point) and reports the point.
 */
class MapTapOverlay(
    private val pin: Drawable,
    private val onTap: PointTapCallback,
) : Overlay() {
    private var point: GeoPoint? = null
    /**
     * Reused by every draw, which writes the projected pixel position into it.
     */
    private val screenPoint = Point()

    override fun onSingleTapConfirmed(e: MotionEvent, mapView: MapView): Boolean {
        val tapped = mapView.projection.fromPixels(e.x.toInt(), e.y.toInt()) as GeoPoint
        point = tapped
        mapView.invalidate()
        onTap.onTap(tapped)
        return true
    }

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        val current = point ?: return
        if (shadow) return
        mapView.projection.toPixels(current, screenPoint)
        val width = pin.intrinsicWidth
        val height = pin.intrinsicHeight
        // Example: a 40×60 pin over screen point (200, 500) gets bounds (180, 440, 220, 500), so
        // its bottom middle sits on the tapped spot.
        pin.setBounds(screenPoint.x - width / 2, screenPoint.y - height, screenPoint.x + width / 2, screenPoint.y)
        pin.draw(canvas)
    }
}
