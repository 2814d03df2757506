package com.torvatec.mhand.ui.components.shared.choose_city

/**
 * Works only because every interface method has a no-op default, so nothing is overridden.
 */
private object EmptyChooseCityCallback : ChooseCityCallback
