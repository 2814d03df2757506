/*
 * Contract for asking whether an app update exists, answered through a Boolean callback.
 */
package com.torvatec.mhand.presentation.feature.splash.viewmodel.checkUpdate

interface CheckUpdateService {
    fun checkIsUpdateAvailable(callback: (Boolean) -> Unit)
}
