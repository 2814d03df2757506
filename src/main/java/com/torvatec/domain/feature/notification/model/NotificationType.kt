/*
 * Fixed set of three notification kinds, distinguished by enum constant.
 */
package com.torvatec.domain.feature.notification.model

enum class NotificationType {
    NEW_VERSION,
    INFOFMATION,
    ALERT
}
