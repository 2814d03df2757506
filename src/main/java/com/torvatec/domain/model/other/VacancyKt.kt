/*
 * Demo vacancy data of five fixed entries, split between office and shop types and exposed to Java
 * through the VacancyKt class name.
 */
@file:JvmName("VacancyKt")

package com.torvatec.domain.model.other

import com.torvatec.domain.model.other.enumeration.VacancyType

/**
 * Filtering by category splits three OFFICE entries from two SHOP ones; SHOP, for example, yields
 * the goods analyst and then the cashier, in list order.
 */
val demoVacanciesList = listOf(
    Vacancy(
        title = "Операционный директор",
        category = VacancyType.OFFICE,
        salary = "60000",
        link = "https://store.example/"
    ),
    Vacancy(
        title = "Начальник отдела кадров",
        category = VacancyType.OFFICE,
        salary = "80000",
        link = "https://store.example/"
    ),
    Vacancy(
        title = "Товарный аналитик",
        category = VacancyType.SHOP,
        salary = "45000",
        link = "https://store.example/"
    ),
    Vacancy(
        title = "Помощник системного администратора",
        category = VacancyType.OFFICE,
        salary = "30000",
        link = "https://store.example/"
    ),
    Vacancy(
        title = "Продавец-кассир",
        category = VacancyType.SHOP,
        salary = "35000",
        link = "https://store.example/"
    )
)
