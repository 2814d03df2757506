/*
 * Holds a fixed list of three sample shops and hands it out through getDemoShopsList. The list is
 * built once, when the file's top-level properties are initialised, so every caller receives the
 * same instance. Only the first shop has vacancy days; the other two have empty vacancies, and all
 * three have a null description.
 */
package com.torvatec.domain.model.shops

/**
 * Day entries carry only dayOfMonth, so the first shop's sequence crosses month ends. It runs
 * 28–31, then 1–31, then 1 again, giving 36 entries in which 28–31 and 1 each appear twice. A
 * lookup by day number must expect duplicates. Amounts are strings such as "10", so any arithmetic
 * needs parsing first.
 */
private val demoShopsList = listOf(
    Shop(
        address = "ул. Примерная, 1",
        description = null,
        schedule = "10:00 - 20:00",
        coords = Pair(53.534045, 49.342835),
        contacts = "8 900 000 00 01",
        vacancies = listOf(
            Day(dayOfMonth = 28, amount = "0"),
            Day(dayOfMonth = 29, amount = "0"),
            Day(dayOfMonth = 30, amount = "0"),
            Day(dayOfMonth = 31, amount = "0"),
            Day(dayOfMonth = 1, amount = "10"),
            Day(dayOfMonth = 2, amount = "10"),
            Day(dayOfMonth = 3, amount = "20"),
            Day(dayOfMonth = 4, amount = "30"),
            Day(dayOfMonth = 5, amount = "40"),
            Day(dayOfMonth = 6, amount = "50"),
            Day(dayOfMonth = 7, amount = "60"),
            Day(dayOfMonth = 8, amount = "0"),
            Day(dayOfMonth = 9, amount = "90"),
            Day(dayOfMonth = 10, amount = "10"),
            Day(dayOfMonth = 11, amount = "20"),
            Day(dayOfMonth = 12, amount = "30"),
            Day(dayOfMonth = 13, amount = "40"),
            Day(dayOfMonth = 14, amount = "50"),
            Day(dayOfMonth = 15, amount = "60"),
            Day(dayOfMonth = 16, amount = "70"),
            Day(dayOfMonth = 17, amount = "80"),
            Day(dayOfMonth = 18, amount = "90"),
            Day(dayOfMonth = 19, amount = "10"),
            Day(dayOfMonth = 20, amount = "20"),
            Day(dayOfMonth = 21, amount = "30"),
            Day(dayOfMonth = 22, amount = "40"),
            Day(dayOfMonth = 23, amount = "50"),
            Day(dayOfMonth = 24, amount = "60"),
            Day(dayOfMonth = 25, amount = "70"),
            Day(dayOfMonth = 26, amount = "80"),
            Day(dayOfMonth = 27, amount = "90"),
            Day(dayOfMonth = 28, amount = "10"),
            Day(dayOfMonth = 29, amount = "20"),
            Day(dayOfMonth = 30, amount = "30"),
            Day(dayOfMonth = 31, amount = "40"),
            Day(dayOfMonth = 1, amount = "50")
        ),
        govLink = ""
    ),
    Shop(
        address = "ул. Образцовая, 2",
        description = null,
        schedule = "9:00 - 18:00",
        coords = Pair(53.536, 49.345),
        contacts = "8 900 000 00 02",
        vacancies = listOf(),
        govLink = ""
    ),
    Shop(
        address = "ул. Тестовая, 3",
        description = null,
        schedule = "11:00 - 21:00",
        coords = Pair(53.545, 49.415),
        contacts = "8 900 000 00 03",
        vacancies = listOf(),
        govLink = ""
    )
)

/**
 * Returns the same read-only List on every call, so callers cannot add or remove shops through it.
 */
fun getDemoShopsList() = demoShopsList
