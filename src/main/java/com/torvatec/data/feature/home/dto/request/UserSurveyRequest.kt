/*
 * Request body for submitSurvey carrying a single integer chanel value.
 */
package com.torvatec.data.feature.home.dto.request

data class UserSurveyRequest(
    val chanel: Int
)
