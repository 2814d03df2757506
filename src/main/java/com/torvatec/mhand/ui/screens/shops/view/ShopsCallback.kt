/*
 * Screen actions have empty default bodies, so an implementer overrides only the ones it handles.
 */
package com.torvatec.mhand.ui.screens.shops.view

import com.yandex.mapkit.geometry.Point

interface ShopsCallback {
    fun refresh() {}
    fun onClickPhone(phone: String) {}
    fun onClickOpenYandexMap(shopPoint: Point) {}
}
