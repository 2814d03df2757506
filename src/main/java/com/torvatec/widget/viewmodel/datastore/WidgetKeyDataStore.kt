package com.torvatec.widget.viewmodel.datastore

import androidx.datastore.core.DataStore
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WidgetKeyDataStore : DataStore<Int> {

    /**
     * Each collection draws a new random Int, so separate collectors see different values and none
     * is stored.
     */
    override val data: Flow<Int>
        get() = flow {
            emit(Random.nextInt())
        }

    // The transform is ignored; every update yields a fresh random key
    override suspend fun updateData(transform: suspend (t: Int) -> Int): Int {
        return Random.nextInt()
    }
}
