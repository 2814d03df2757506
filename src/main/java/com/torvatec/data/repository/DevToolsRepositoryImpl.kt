package com.torvatec.data.repository

import android.content.Context
import com.torvatec.domain.repository.DevToolsRepository

internal class DevToolsRepositoryImpl(
    context: Context
) : DevToolsRepository {
    private val sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE)

    /**
     * Returns false when "devMode" has never been written to the "main" preferences.
     */
    override fun isDevModeEnabled(): Boolean = sharedPreferences.getBoolean("devMode", false)

}
