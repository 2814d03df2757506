/*
 * Declares suspendable coupon operations; all but getCouponAmount wrap their outcome in a Result,
 * and confirmCode takes the phone alongside the code.
 */
package com.torvatec.domain.feature.coupon.repository

import com.torvatec.domain.feature.coupon.model.CouponForm

interface CouponRepository {

    suspend fun getCouponAmount(): Int

    suspend fun isCouponAvailableForUser(): Result<Boolean>

    suspend fun sendForm(form: CouponForm): Result<Unit>

    suspend fun confirmCode(phone: String, code: String): Result<Unit>
}
