package com.torvatec.domain.model.main.enumeration

/**
 * Kinds of notification; reordering entries changes their ordinal values.
 */
enum class NotificationType {
    NEW_VERSION,
    INFOFMATION,
    ALERT
}
