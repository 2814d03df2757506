package com.torvatec.mhand.presentation.feature.shared.picker.date.model

/**
 * A cell of the month grid. Days of the neighbouring months that fill the first and last weeks
 * are not active.
 */
data class Day(
    val number: Int,
    val isActive: Boolean,
    val isSelected: Boolean,
)
