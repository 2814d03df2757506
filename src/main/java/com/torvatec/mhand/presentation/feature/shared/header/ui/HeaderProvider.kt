package com.torvatec.mhand.presentation.feature.shared.header.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A screen under the Header. showActions shows the card balance, city and notification buttons;
 * displayLogo shows the logo (with its dev-mode toggle) in place of the title.
 */
@Composable
fun HeaderProvider(
    modifier: Modifier = Modifier,
    title: String = "",
    displayLogo: Boolean = false,
    showBackButton: Boolean = true,
    showActions: Boolean = true,
    onBack: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Top padding keeps the content clear of the header drawn above it
        content(
            PaddingValues(top = 70.dp)
        )
        // Header comes after content, so the Box draws it on top. fillMaxSize lets it span the
        // whole area.
        Header(
            modifier = Modifier.fillMaxSize(),
            displayLogo = displayLogo,
            title = title,
            enableBackButton = showBackButton,
            enableCardBalance = showActions,
            enableMapButton = showActions,
            enableNotificationButton = showActions,
            onBack = onBack,
        )
    }
}
