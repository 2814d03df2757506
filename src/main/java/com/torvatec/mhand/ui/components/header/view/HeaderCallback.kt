package com.torvatec.mhand.ui.components.header.view

interface HeaderCallback {
    fun onClickUpdateApp()
    /**
     * id is the Int id of the swiped notification.
     */
    fun swipeNotification(id: Int)
    fun clearAllNotifications()
}
