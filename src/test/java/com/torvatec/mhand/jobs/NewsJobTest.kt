package com.torvatec.mhand.jobs

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.torvatec.mhand.JobTest
import org.junit.Test

/** News of a tag; an article with its similar articles, one leading to another. */
class NewsJobTest : JobTest() {
    @Test
    fun newsOfTheChosenTag() {
        start(phone = PHONE)
        other("Новости")
        tap("Уход за одеждой")
        scrollTo("Как ухаживать за белыми кроссовками зимой?")
        scrollTo("Как ухаживать за кашемировыми свитерами")
        compose.onAllNodes(hasText("Деловой офисный стиль одежды для женщин")).assertCountEquals(0)
    }

    @Test
    fun articleLeadsToASimilarOne() {
        // with two articles published, the two similar ones are these two
        start(phone = PHONE) { it.getAsJsonArray("news").removeAll { a -> a.asJsonObject["id"].asInt !in setOf(1, 3) } }
        other("Новости")
        tap("Весенняя коллекция в магазинах")
        waitFor("В магазины поступила весенняя коллекция", substring = true)
        node("Деловой офисный стиль одежды для женщин").performScrollTo().performClick()
        waitFor("Жакет, прямые брюки", substring = true)
        back()
        waitFor("В магазины поступила весенняя коллекция", substring = true)
    }
}
