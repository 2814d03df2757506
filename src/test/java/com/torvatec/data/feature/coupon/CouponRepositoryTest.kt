/*
 * Walks a coupon from eligibility to issue through CouponInteractor over a ServerApp. The user
 * signs in first. Sending the form makes the server issue an SMS code under the "coupon" purpose,
 * and only the matching code issues the coupon, after which the user is no longer eligible.
 */
package com.torvatec.data.feature.coupon

import com.torvatec.data.feature.ServerApp
import com.torvatec.data.feature.coupon.di.CouponModule
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor
import com.torvatec.domain.feature.coupon.model.CouponForm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CouponRepositoryTest {
    @Test
    fun couponIsIssuedOnceItsSmsCodeIsConfirmed() = runBlocking {
        ServerApp().use { app ->
            val module = CouponModule()
            val coupons = CouponInteractor(module.provideCouponRepository(module.provideCouponApiClient(app.retrofit), app.cacheStore))
            val phone = "79990000003"
            app.signIn(phone)
            // getCouponAmount returns a plain value, not a Result.
            assertEquals(500, coupons.getCouponAmount())
            assertEquals(true, coupons.isCouponAvailableForUser().getOrThrow())

            coupons.sendForm(CouponForm("Анна", "Смирнова", phone, "Москва")).getOrThrow()
            val code = app.server.accounts.lastCode(phone, "coupon")!!
            // The wrong code is the real one plus one, wrapped at 10000: "1234" becomes "1235" and
            // "9999" becomes "0". It is always a different number, and it must come back as a
            // failure.
            assertTrue(coupons.confirmCode(phone, ((code.toInt() + 1) % 10000).toString()).isFailure)
            coupons.confirmCode(phone, code).getOrThrow()
            // Once confirmed, the coupon is no longer available to this user.
            assertEquals(false, coupons.isCouponAvailableForUser().getOrThrow())
        }
    }
}
