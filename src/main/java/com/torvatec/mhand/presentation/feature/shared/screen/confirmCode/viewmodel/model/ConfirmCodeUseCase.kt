/*
 * Three fixed constants, AUTH, PROFILE and COUPON, with no fields or behaviour of their own.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model

enum class ConfirmCodeUseCase {

    AUTH,

    PROFILE,

    COUPON
}
