package com.torvatec.data.feature.profile

import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.domain.feature.profile.model.ReferalInfo
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Cached JSON written by another app version may have other keys; those are skipped.
internal fun JsonBuilder.configureJson() {
    ignoreUnknownKeys = true
}

private val cacheJson = Json { configureJson() }

/**
 * A missing or unreadable cache entry gives null, so the caller goes to the network.
 */
internal fun decodeCachedProfile(json: String?): Profile? =
    json?.let { runCatching { cacheJson.decodeFromString<Profile>(it) }.getOrNull() }

internal fun encodeProfile(profile: Profile): String = cacheJson.encodeToString(profile)

internal fun decodeCachedReferals(json: String?): ReferalInfo? =
    json?.let { runCatching { cacheJson.decodeFromString<ReferalInfo>(it) }.getOrNull() }

internal fun encodeReferalInfo(referalInfo: ReferalInfo): String = cacheJson.encodeToString(referalInfo)
