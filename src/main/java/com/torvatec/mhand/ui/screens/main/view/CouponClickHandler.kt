/*
 * Reports a tapped coupon to the callback, then closes the coupon sheet, all in one launched
 * coroutine.
 */
package com.torvatec.mhand.ui.screens.main.view

import androidx.compose.material3.SheetState
import com.torvatec.domain.model.main.Coupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CouponClickHandler(
    private val scope: CoroutineScope,
    private val callback: MainScreenCallback,
    private val couponBsState: SheetState
) : (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) {
        scope.launch {
            callback.onClickGetCoupon(coupon)
            // hide() suspends until the sheet animation finishes, so hideCouponBottomSheet runs
            // only after the sheet has closed.
            couponBsState.hide()
            callback.hideCouponBottomSheet()
        }
    }
}
