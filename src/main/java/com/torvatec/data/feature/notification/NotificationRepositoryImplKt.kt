/*
 * Data store key for the push token that the server last accepted.
 */
package com.torvatec.data.feature.notification

internal const val NOTIFICATIONS_TOKEN_KEY = "notifications_token"
