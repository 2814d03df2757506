/*
 * Lists the flows that header code reads and the calls it makes on a header view model. The real
 * model or the fixed-value mock can fill this role.
 */
package com.torvatec.mhand.ui.components.header.contract.mock

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MockableHeaderViewModel {

    val effect: Flow<HeaderContract.Effect>
    val cardBalance: StateFlow<String>
    val isAuthorized: StateFlow<Boolean>
    val notifications: StateFlow<List<Notification>>

    fun handleEvent(event: HeaderContract.Event)
    fun changeDevModeState()
    /**
     * Suspending loaders; whether they update notifications or cardBalance is left to each
     * implementation.
     */
    suspend fun getNotificationsList()
    suspend fun getCardBalance()
}
