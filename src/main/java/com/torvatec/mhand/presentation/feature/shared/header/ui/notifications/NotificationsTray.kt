/*
 * Shows the caller's notifications in a scrolling column on a full-width surface, with a clear-all
 * row above them when there are any. The tray keeps no state of its own. Each callback goes
 * straight to the button or the rows, so a notification leaves the tray only when the caller sends
 * a new list without it.
 */
package com.torvatec.mhand.presentation.feature.shared.header.ui.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.header.ui.notifications.components.DraggableNotificationItem

/**
 * The tray under the header: the stored notifications in the given order, each removed by a
 * swipe to the left, and a button that clears them all. With none it shows a placeholder.
 */
@Composable
fun NotificationsTray(
    notifications: List<Notification>,
    clearAction: () -> Unit,
    deleteAction: (Int) -> Unit,
    clickUpdateAction: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The column grows with its content up to 480dp and scrolls past that, so a short list
        // takes only its own height.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 480.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (notifications.isEmpty()) {
                // noNotificationsYet is passed as the item's content lambda itself.
                item(content = noNotificationsYet)
            } else {
                // The clear-all row is an ordinary first item, so it scrolls away with the list
                // and is not pinned.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(onClick = clearAction) {
                            Text(
                                text = stringResource(R.string.clear_all),
                                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
                // Keying rows by id keeps any remembered state inside a row with its notification
                // when others are removed, instead of it passing to the row that moves into that
                // slot. Ids must be unique in the list, because LazyColumn rejects duplicate keys.
                items(notifications, key = { it.id }) { notification ->
                    DraggableNotificationItem(
                        model = notification,
                        onSwipe = deleteAction,
                        onClickUpdate = clickUpdateAction
                    )
                }
            }
        }
    }
}
