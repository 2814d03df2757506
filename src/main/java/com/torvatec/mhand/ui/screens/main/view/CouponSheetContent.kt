/*
 * Fills the coupon bottom sheet by passing it the current profile, a close handler and a click
 * handler built from the shared scope, callback and sheet state.
 */
package com.torvatec.mhand.ui.screens.main.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torvatec.domain.model.profile.Profile
import com.torvatec.mhand.ui.components.main.CouponBottomSheet
import kotlinx.coroutines.CoroutineScope

class CouponSheetContent(
    private val couponProfile: State<Profile?>,
    private val callback: MainScreenCallback,
    private val scope: CoroutineScope,
    private val couponBsState: SheetState,
) {
    @Composable
    fun ColumnScope.Content() {
        CouponBottomSheet(
            couponProfile.value,
            CouponSheetCloseHandler(callback),
            CouponClickHandler(scope, callback, couponBsState)
        )
    }
}
