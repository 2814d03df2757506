/*
 * Declares the header view model: a BaseViewModel over HeaderContract events, states and effects
 * that also exposes card balance and notification data as StateFlows.
 */
package com.torvatec.mhand.presentation.feature.shared.header.viewmodel.base

import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderContract
import kotlinx.coroutines.flow.StateFlow

abstract class BaseHeaderViewModel : BaseViewModel<HeaderContract.Event, HeaderContract.State, HeaderContract.Effect>() {
    abstract val cardBalance: StateFlow<Int>
    abstract val notifications: StateFlow<List<Notification>>
    /**
     * Kept as its own flow, so nothing here ties this count to the notifications list.
     */
    abstract val unreadNotifications: StateFlow<Int>
}
