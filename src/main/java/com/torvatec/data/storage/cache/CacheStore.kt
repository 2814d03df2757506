package com.torvatec.data.storage.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Response text kept in memory for the life of the process, keyed by request URL (or a name such
 * as shops_<city>). A later put under the same key replaces the text;
 * a logout or an account deletion empties it.
 */
class CacheStore {

    private val entries = ConcurrentHashMap<String, String>()

    fun get(key: String): String? = entries[key]

    fun put(key: String, value: String) {
        entries[key] = value
    }

    /** Drops every entry, so that nothing of a user who leaves is shown to the next. */
    fun clear() = entries.clear()
}
