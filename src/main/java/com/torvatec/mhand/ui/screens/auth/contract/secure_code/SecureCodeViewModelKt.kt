package com.torvatec.mhand.ui.screens.auth.contract.secure_code

import java.util.Calendar

fun calculateAgeFromBirthday(birthday: String): Int {
    // Expects "dd.MM.yyyy"; otherwise the year is taken from the first four characters
    val year = runCatching {
        birthday.split(".")[2]
    }.getOrElse {
        birthday.take(4)
    }

    // Subtracts years only: "20.12.2000" gives 24 throughout 2024. A non-numeric year throws.
    return Calendar.getInstance().get(Calendar.YEAR) - year.toInt()
}
