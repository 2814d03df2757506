/*
 * Stands in for the header view model with fixed values: the user is authorized, there are no
 * notifications and no effects are emitted. Every method does nothing.
 */
package com.torvatec.mhand.ui.components.header.contract.mock

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

class MockHeaderViewModel : MockableHeaderViewModel {

    /**
     * Each property getter builds a fresh flow on every read, so callers never share or observe a
     * changing value.
     */
    override val effect: Flow<HeaderContract.Effect>
        get() = emptyFlow()
    override val cardBalance: StateFlow<String>
        get() = MutableStateFlow(value = "")
    override val isAuthorized: StateFlow<Boolean>
        get() = MutableStateFlow(value = true)
    override val notifications: StateFlow<List<Notification>>
        get() = MutableStateFlow(value = emptyList<Notification>())

    /**
     * Events are ignored, so nothing reaches effect or the state flows.
     */
    override fun handleEvent(event: HeaderContract.Event) {
    }

    override fun changeDevModeState() {
    }

    override suspend fun getNotificationsList() {
    }

    override suspend fun getCardBalance() {
    }
}
