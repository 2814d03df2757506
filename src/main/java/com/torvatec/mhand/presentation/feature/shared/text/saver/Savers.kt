package com.torvatec.mhand.presentation.feature.shared.text.saver

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/**
 * Savers of single-value states for rememberSaveable: each keeps the value and restores a new state
 * holding it.
 */
val BooleanSaver: Saver<MutableState<Boolean>, Boolean> =
    Saver(save = { it.value }, restore = { mutableStateOf(it) })

val StringSaver: Saver<MutableState<String>, String> =
    Saver(save = { it.value }, restore = { mutableStateOf(it) })

val IntSaver: Saver<MutableIntState, Int> =
    Saver(save = { it.intValue }, restore = { mutableIntStateOf(it) })

// The value must be one a Bundle can hold, such as an enum constant
val AnySaver: Saver<MutableState<Any>, Any> =
    Saver(save = { it.value }, restore = { mutableStateOf(it) })
