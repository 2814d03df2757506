/*
 * A callback that ignores every event, because it takes all of the interface's empty default
 * bodies.
 */
package com.torvatec.mhand.ui.components.shared.choose_city

import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.ChooseCityCallback

private object EmptyChooseCityCallback : ChooseCityCallback
