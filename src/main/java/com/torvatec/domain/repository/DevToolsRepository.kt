package com.torvatec.domain.repository

interface DevToolsRepository {
    /**
     * Not suspend, unlike the other repositories, so it can be called outside a coroutine.
     */
    fun isDevModeEnabled(): Boolean
}
