package com.torvatec.data.storage.dataStore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.dataStore by preferencesDataStore(name = "settings")

/**
 * String values in the app's preferences file. getString emits the stored value, or default while
 * none is stored, and again on every change.
 */
class DataStoreClient(private val context: Context) {

    suspend fun setString(key: String, value: String) {
        context.dataStore.edit { preferences -> preferences[stringPreferencesKey(key)] = value }
    }

    fun getString(key: String, default: String): Flow<String> =
        context.dataStore.data.map { preferences -> preferences[stringPreferencesKey(key)] ?: default }
}
