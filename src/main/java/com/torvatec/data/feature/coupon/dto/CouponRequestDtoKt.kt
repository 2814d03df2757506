/*
 * Maps a domain CouponForm to the request DTO, leaving source at its default value.
 */
@file:JvmName("CouponRequestDtoKt")

package com.torvatec.data.feature.coupon.dto

import com.torvatec.domain.feature.coupon.model.CouponForm

fun CouponForm.toCouponRequestDto(): CouponRequestDto {
    return CouponRequestDto(
        name = name,
        surname = surname,
        phone = phone,
        city = city
    )
}
