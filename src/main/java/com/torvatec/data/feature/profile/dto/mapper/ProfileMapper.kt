package com.torvatec.data.feature.profile.dto.mapper

import com.torvatec.data.feature.profile.dto.request.UpdateProfileRequest
import com.torvatec.data.utils.date.tryFormatDate
import com.torvatec.domain.feature.profile.model.Profile

/**
 * Empty fields are sent as null; birthday goes from dd.MM.yyyy to yyyy-MM-dd. Phone and cashback
 * are not part of the update.
 */
fun Profile.toUpdateRequest(): UpdateProfileRequest = UpdateProfileRequest(
    birthday = birthday.tryFormatDate(inputFormat = "dd.MM.yyyy", outputFormat = "yyyy-MM-dd"),
    city = city.ifEmpty { null },
    email = email.ifEmpty { null },
    firstName = firstName.ifEmpty { null },
    lastName = lastName.ifEmpty { null },
)
