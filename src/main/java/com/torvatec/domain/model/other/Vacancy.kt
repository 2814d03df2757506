/*
 * Job vacancy record; salary and link are plain, unparsed strings.
 */
package com.torvatec.domain.model.other

import com.torvatec.domain.model.other.enumeration.VacancyType

data class Vacancy(
    val title: String,
    val category: VacancyType,
    val salary: String,
    val link: String
)
