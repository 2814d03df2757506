package com.torvatec.domain.feature.notification.model

/**
 * What the app reports back for a push message; the server gets the name upper-cased.
 */
enum class NotificationStatus {
    Delivered,
    Read,
}
