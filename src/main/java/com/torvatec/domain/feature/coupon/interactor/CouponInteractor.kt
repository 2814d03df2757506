/*
 * Forwards each coupon call unchanged to the repository and returns its answer as is, adding no
 * checks, caching or ordering of its own.
 */
package com.torvatec.domain.feature.coupon.interactor

import com.torvatec.domain.feature.coupon.model.CouponForm
import com.torvatec.domain.feature.coupon.repository.CouponRepository

class CouponInteractor(val repository: CouponRepository) {

    /**
     * Only this call returns a bare Int instead of a Result, so callers get no failure value.
     */
    suspend fun getCouponAmount(): Int {
        return repository.getCouponAmount()
    }

    suspend fun isCouponAvailableForUser(): Result<Boolean> {
        return repository.isCouponAvailableForUser()
    }

    suspend fun sendForm(form: CouponForm): Result<Unit> {
        return repository.sendForm(form)
    }

    suspend fun confirmCode(phone: String, code: String): Result<Unit> {
        return repository.confirmCode(phone, code)
    }
}
