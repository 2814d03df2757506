package com.torvatec.data.network.dto.main

data class CaptchaResponse(
    val status: String
)
