/*
 * Maps each vacancy record to a domain Vacancy, picking its type from the office flag and turning
 * salary into display text.
 */
@file:JvmName("VacancyDtoKt")

package com.torvatec.data.network.dto.other

import com.torvatec.domain.model.other.Vacancy
import com.torvatec.domain.model.other.enumeration.VacancyType

fun Array<VacancyDto>.map(): List<Vacancy> = map {
    Vacancy(
        title = it.title,
        type = if (it.office) VacancyType.OFFICE else VacancyType.SHOP,
        // A zero salary means it is negotiable
        salary = if (it.salary == 0) "По договоренности" else "${it.salary}₽",
        link = it.link
    )
}
