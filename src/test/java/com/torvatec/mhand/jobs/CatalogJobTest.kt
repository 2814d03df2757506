/*
 * Walks the catalog tab with products added to the seed's category 22, which the app lists under
 * Обувь and Ботинки. This lets paging be checked alongside filters and search.
 */
package com.torvatec.mhand.jobs

import com.google.gson.JsonParser
import com.torvatec.mhand.JobTest
import org.junit.Test

/** The catalog tab - categories, subcategories, paged lists, filters, search with hints. */
class CatalogJobTest : JobTest() {
    @Test
    fun categoriesFiltersPagesAndSearch() {
        start(PHONE) { seed ->
            // 21 boots: the list takes two pages of 20.
            (1..21).forEach { i -> seed.getAsJsonArray("products").add(JsonParser.parseString(
                """{"id":${900 + i},"name":"Сапоги $i","category":22,"brand":1,"price":100,"old_price":100,"bonuses":1,
                "characteristics":[5],"properties":[],"in_stock":true,"is_new":false,"photos":1}"""))
            }
        }
        tab(1)
        tap("Одежда")
        waitFor("Платья")
        tap("Рубашки")
        waitFor("Товары: 5")
        waitFor("Рубашка льняная")
        waitFor("Рубашка в клетку")
        tap("Фильтры")
        tap("Цвет")
        tap("Синий")
        scrollTap("Применить")
        waitFor("Товары: 3")
        back()
        tap("Обувь")
        tap("Ботинки")
        // 22 products are the 21 added plus one the seed already holds in that category; reaching
        // the 21st needs the second page.
        waitFor("Товары: 22")
        scrollTo("Сапоги 21")
        back()
        // Typing offers hints; tapping one runs the search for it.
        type("Руб")
        tap("Рубашка оксфорд")
        waitFor("Товары: 1")
        type("zzz")
        waitFor("Ничего не найдено")
    }

    @Test
    fun productsOutOfStockDoNotStopThePages() {
        start(PHONE) { seed ->
            // 60 boots, one in three in stock: three pages of 20 for 20 of them shown.
            (1..60).forEach { i -> seed.getAsJsonArray("products").add(JsonParser.parseString(
                """{"id":${900 + i},"name":"Сапоги $i","category":22,"brand":1,"price":100,"old_price":100,"bonuses":1,
                "characteristics":[5],"properties":[],"in_stock":${i % 3 == 0},"is_new":false,"photos":1}"""))
            }
        }
        tab(1)
        tap("Обувь")
        tap("Ботинки")
        // Сапоги 3 is the first in stock and Сапоги 60 the last. Reaching it means the list kept
        // asking for pages past the out-of-stock ones.
        waitFor("Сапоги 3")
        scrollTo("Сапоги 60")
    }
}
