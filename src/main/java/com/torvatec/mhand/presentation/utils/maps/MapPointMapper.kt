/*
 * Converts between the domain MapPoint and osmdroid's GeoPoint, passing latitude then longitude
 * both ways.
 */
package com.torvatec.mhand.presentation.utils.maps

import com.torvatec.domain.feature.checkout.model.MapPoint
import org.osmdroid.util.GeoPoint

fun MapPoint.toGeoPoint(): GeoPoint = GeoPoint(latitude, longitude)

fun GeoPoint.toMapPoint(): MapPoint = MapPoint(latitude, longitude)
