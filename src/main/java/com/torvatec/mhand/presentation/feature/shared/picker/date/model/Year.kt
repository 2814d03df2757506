/*
 * One entry of the picker's year list, flagged when it is the selected year.
 */
package com.torvatec.mhand.presentation.feature.shared.picker.date.model

data class Year(
    val value: Int,
    val isSelected: Boolean,
)
