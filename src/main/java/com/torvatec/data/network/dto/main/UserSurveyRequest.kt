/*
 * Carries one integer field, chanel, with no defaults or checks.
 */
package com.torvatec.data.network.dto.main

data class UserSurveyRequest(
    val chanel: Int
)
