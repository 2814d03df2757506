/*
 * Renders one notification as a row that can be swiped left to dismiss. DraggableNotificationItem
 * owns the drag state and calls onSwipe with the notification id once the row settles at the
 * far-left anchor. NotificationItem lays out the row and moves it by the offset it is given. The
 * icon's drawable and colours, and whether an update button appears, all depend on the
 * notification type; the button shows only for NEW_VERSION.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.torvatec.mhand.presentation.feature.shared.header.ui.notifications.components

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.domain.feature.notification.model.NotificationType
import com.torvatec.domain.feature.notification.model.NotificationType.ALERT
import com.torvatec.domain.feature.notification.model.NotificationType.INFOFMATION
import com.torvatec.domain.feature.notification.model.NotificationType.NEW_VERSION
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.SmallButton
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

import kotlin.math.roundToInt

@Composable
fun DraggableNotificationItem(
    model: Notification,
    onSwipe: (Int) -> Unit,
    onClickUpdate: () -> Unit,
) {
    val density = LocalDensity.current
    // The state is remembered so the drag position survives recomposition. The END anchor is given
    // in dp-like units times the density, so at density 2.0 the row travels to -800 px.
    val draggableState = remember {
        AnchoredDraggableState(
            initialValue = NotificationDragState.START,
            anchors = DraggableAnchors {
                NotificationDragState.START at 0f
                NotificationDragState.END at -400f * density.density
            },
            positionalThreshold = { distance: Float -> distance * 0.6f },
            velocityThreshold = { with(density) { 150.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay()
        )
    }
    // A NaN offset is read as 0 so the row is never placed at an undefined position. Other values
    // are rounded to whole pixels, so -123.6 becomes -124. Only the x axis moves.
    val offset by remember {
        derivedStateOf {
            IntOffset(
                x = (draggableState.offset.takeIf { !it.isNaN() } ?: 0f).roundToInt(),
                y = 0
            )
        }
    }

    // Dismiss the notification once it has been dragged far enough to the left
    LaunchedEffect(draggableState.settledValue) {
        // The effect is keyed on settledValue, so it runs again only when the settled anchor
        // changes, not on every drag frame.
        if (draggableState.settledValue == NotificationDragState.END) onSwipe(model.id)
    }

    NotificationItem(
        type = model.type,
        title = model.title,
        description = model.description,
        arrivalTime = model.arrivalTime,
        draggableState = draggableState,
        dragOffset = offset,
        onClickUpdate = onClickUpdate
    )
}

@Composable
internal fun NotificationItem(
    type: NotificationType,
    title: String,
    description: String,
    arrivalTime: String,
    draggableState: AnchoredDraggableState<NotificationDragState>,
    dragOffset: IntOffset,
    onClickUpdate: () -> Unit,
) {

    // The drag modifier sits before the offset in the chain, so the row moves while the drag
    // handling keeps its own place.
    val baseModifier = Modifier
        .fillMaxWidth()
        .anchoredDraggable(
            state = draggableState,
            orientation = Orientation.Horizontal
        )
    Box(
        modifier = baseModifier.offset { dragOffset },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The icon and text column share the width left after the unweighted arrival-time
            // text, in a 0.25 to 0.65 ratio (about 28% and 72%).
            NotificationIcon(
                modifier = Modifier.weight(.25f),
                type = type
            )
            Column(
                modifier = Modifier.weight(.65f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut to two lines and the description to three, each ending with an
                // ellipsis.
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.secondary.copy(.4f),
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(12.dp))
                // For types other than NEW_VERSION this adds nothing, but the 12 dp spacer above
                // is still laid out.
                UpdateAppButton(type, onClickUpdate)
            }
            Text(
                text = arrivalTime,
                color = MaterialTheme.colorScheme.secondary.copy(.4f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun NotificationIcon(modifier: Modifier, type: NotificationType) {

    // The when covers all three types as an expression, so a new NotificationType value stops this
    // from compiling until it is mapped here and in the two colour lookups below.
    val iconRes = remember {
        when (type) {
            NEW_VERSION -> R.drawable.ic_sparkles
            ALERT -> R.drawable.ic_attention
            INFOFMATION -> R.drawable.ic_news
        }
    }

    val iconTint = when (type) {
        NEW_VERSION -> ColorTokens.graphite
        ALERT -> MaterialTheme.colorScheme.error
        INFOFMATION -> MaterialTheme.colorScheme.secondary
    }

    // The ALERT and INFOFMATION backgrounds are their tint colours at 10% alpha, giving a faint
    // circle behind a full-strength icon.
    val backgroundColor = when (type) {
        NEW_VERSION -> ColorTokens.sunflower
        ALERT -> MaterialTheme.colorScheme.error.copy(.1f)
        INFOFMATION -> MaterialTheme.colorScheme.secondary.copy(.1f)
    }
    val baseModifier = Modifier.background(
        color = backgroundColor,
        shape = CircleShape
    )

    // wrapContentWidth shrinks the circle to the icon plus its 6 dp padding and pins it to the
    // start of the weighted slot. The background is applied after it, so it follows the icon's
    // size and not the slot's.
    Box(
        modifier = modifier.wrapContentWidth(Alignment.Start).then(baseModifier),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            modifier = Modifier.padding(6.dp),
            contentDescription = null,
            tint = iconTint,
        )
    }
}

@Composable
private fun UpdateAppButton(type: NotificationType, onClick: () -> Unit) {
    // An early return keeps the button out of every type except NEW_VERSION.
    if (type != NEW_VERSION) return

    SmallButton(
        text = stringResource(id = R.string.update_available_proceed_button),
        textColor = ColorTokens.graphite,
        containerColor = MaterialTheme.colorScheme.primary,
        onClick = onClick
    )
}

@Composable
private fun NotificationItemPreview() {
    MegahandTheme {

    }
}
