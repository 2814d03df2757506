/*
 * Declares the header's actions: dev mode, app update, and removing notifications.
 */
package com.torvatec.mhand.presentation.feature.shared.header.ui

interface HeaderCallback {
    fun toggleDevMode()
    fun onClickUpdateApp()
    fun deleteNotification(id: Int)
    fun clearNotifications()
}
