/*
 * Carries the widget's state, card balance and an optional QR link.
 */
package com.torvatec.widget.viewmodel.uiState

import com.torvatec.widget.viewmodel.WidgetState

data class MhandWidgetUiState(
    val state: WidgetState,
    val cardBalance: Int,
    val qrLink: String?,
)
