/*
 * Two anchor positions a notification row is dragged between.
 */
package com.torvatec.mhand.presentation.feature.shared.header.ui.notifications.components

enum class NotificationDragState {
    START, END
}
