/*
 * Supplies a BaseHeaderViewModel that does nothing: it starts Idle, ignores every event and
 * reports fixed balance and notification values.
 */
package com.torvatec.mhand.presentation.feature.shared.header.viewmodel.mock

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderContract
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.base.BaseHeaderViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockHeaderViewModel : BaseHeaderViewModel() {
    override fun setInitialState(): HeaderContract.State = HeaderContract.State.Idle
    override fun handleEvent(event: HeaderContract.Event) = Unit
    /**
     * Each read of these getters builds a new MutableStateFlow holding a constant, so collectors
     * see that one value and never an update.
     */
    override val cardBalance: StateFlow<Int> get() = MutableStateFlow(-1)
    override val unreadNotifications: StateFlow<Int> get() = MutableStateFlow(0)
    override val notifications: StateFlow<List<Notification>> get() = MutableStateFlow(emptyList())
}
