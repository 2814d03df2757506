/*
 * Supplies a list item for an empty notifications tray: one padded, faded headline showing the
 * no-notifications string resource.
 */
package com.torvatec.mhand.presentation.feature.shared.header.ui.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R

/**
 * Declared as a LazyItemScope extension so it can be used directly as item content; secondary
 * color at 0.4 alpha keeps the text muted.
 */
val noNotificationsYet: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.no_notifications_yet),
        modifier = Modifier
            .padding(30.dp),
        color = MaterialTheme.colorScheme.secondary.copy(
            alpha = 0.4f
        ),
        style = MaterialTheme.typography.headlineMedium
    )
}
