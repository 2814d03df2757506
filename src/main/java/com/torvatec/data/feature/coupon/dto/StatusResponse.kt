package com.torvatec.data.feature.coupon.dto

/**
 * Holds one boolean status field.
 */
data class StatusResponse(val status: Boolean)
