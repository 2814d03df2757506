/*
 * Renders a new-version notification row whose drag position is held in a remembered
 * AnchoredDraggableState with anchors at 0 and -400. That state is passed to NotificationItem
 * along with literal title, description and time text, and the file-level opt-in covers the
 * experimental anchored-drag API.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.torvatec.mhand.presentation.feature.shared.header.ui.notifications.components

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

import com.torvatec.domain.feature.notification.model.NotificationType

val newVersionNotificationItem: @Composable () -> Unit = {

    val state = remember {
        // remember keeps this state and its current anchor across recompositions; without it the
        // row would reset to START on every recomposition.
        AnchoredDraggableState(
            initialValue = NotificationDragState.START,
            anchors = DraggableAnchors {
                NotificationDragState.START at 0f
                // The anchors are 400 apart, so a slow release settles on the other anchor only
                // after passing 240 (400 × 0.6), while a fling faster than 150 per second moves to
                // the next anchor regardless of distance.
                NotificationDragState.END at -400f
            },

            positionalThreshold = { distance -> distance * 0.6f },
            velocityThreshold = { 150f },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay()
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        NotificationItem(
            type = NotificationType.NEW_VERSION,
            title = "Новая версия приложения!",
            description = "Читайте подробности где-либо",
            arrivalTime = "2 м. назад",
            draggableState = state,
            dragOffset = IntOffset(0, 0),
            onClickUpdate = {

            }
        )
    }
}
