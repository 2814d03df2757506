/*
 * Private two-value enum, START and END, for the notification drag state.
 */
package com.torvatec.mhand.ui.components.header.view

private enum class NotificationDragState {
  START, END;
}
