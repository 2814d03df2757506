package com.torvatec.mhand.presentation.utils.maps

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import org.osmdroid.util.GeoPoint

/**
 * The drawable as a map marker of scale times its own size (at least 1 px a side).
 */
fun Resources.getScaledMarkerDrawable(@DrawableRes drawableRes: Int, scale: Float): Drawable {
    val drawable = requireNotNull(ResourcesCompat.getDrawable(this, drawableRes, null))
    val width = (drawable.intrinsicWidth * scale).toInt().coerceAtLeast(1)
    val height = (drawable.intrinsicHeight * scale).toInt().coerceAtLeast(1)
    val bitmap = drawable.toBitmap(width, height, Bitmap.Config.ARGB_8888)
    return BitmapDrawable(this, bitmap)
}

/**
 * Index of the point closest to the given one, or -1 for an empty list.
 */
fun List<GeoPoint>.findNearestPointIndex(point: GeoPoint): Int =
    indices.minByOrNull { this[it].distanceToAsDouble(point) } ?: -1
