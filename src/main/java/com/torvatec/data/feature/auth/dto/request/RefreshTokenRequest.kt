/*
 * Body for both token refresh calls; Gson writes the field as refresh_token.
 */
package com.torvatec.data.feature.auth.dto.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refresh_token")
    val refreshToken: String
)
