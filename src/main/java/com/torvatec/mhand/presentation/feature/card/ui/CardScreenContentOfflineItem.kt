/*
 * Shows the offline item in a lazy list, wiring its reload action to callback.refresh.
 */
package com.torvatec.mhand.presentation.feature.card.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.CardScreenContentOfflineItem(callback: CardScreenCallback) {
    CardOfflineMode(onReload = callback::refresh)
}
