/*
 * Top-level profile payload; Gson reads the nested user data from the user_info key.
 */
package com.torvatec.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class ProfileInfoDto(
    @SerializedName("user_info")
    val userInfo: UserInfoDto
)
