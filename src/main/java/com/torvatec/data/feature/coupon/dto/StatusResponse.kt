package com.torvatec.data.feature.coupon.dto

/**
 * Internal to this module and holds one boolean status field.
 */
internal data class StatusResponse(val status: Boolean)
