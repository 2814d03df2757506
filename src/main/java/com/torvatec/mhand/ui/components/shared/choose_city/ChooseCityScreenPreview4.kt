/*
 * Emits a 5 dp horizontal gap; the LazyItemScope receiver means it can only be called from inside
 * a lazy list's item content.
 */
package com.torvatec.mhand.ui.components.shared.choose_city

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun LazyItemScope.ChooseCityScreenPreview4() {
    Spacer(modifier = Modifier.width(5.dp))
}
