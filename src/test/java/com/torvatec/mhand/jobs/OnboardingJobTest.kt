package com.torvatec.mhand.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.torvatec.mhand.JobTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** The intro of a first start and each tab's coach-marks, shown once. */
class OnboardingJobTest : JobTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun skippingTheIntroSkipsTheCoachMarks() {
        start(intro = true, coachMarks = true)
        tap("Пропустить")
        waitFor("Новинки")
        tab(3)
        waitFor("Войти")
        assertTrue(!shown("История операций") && !shown("Новинки, акции и советы по стилю"))
    }

    @Test
    fun backFromHomeAfterTheIntroLeavesTheApp() {
        start(intro = true)
        tap("Начать")
        waitFor("Новинки")
        back()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun eachTabShowsItsCoachMarksOnce() {
        start(intro = true, coachMarks = true)
        tap("Начать")
        for ((i, title) in listOf(0 to "Истории", 1 to "Поиск", 2 to "Товары в корзине", 3 to "Карта лояльности", 5 to "Ещё", 4 to "Личные данные")) {
            if (i == 5) {
                // Shown once: home again without its coach-marks.
                tab(0)
                waitFor("Новинки")
                assertTrue(!shown("Новинки, акции и советы по стилю"))
            }
            if (i > 0) tab(i)
            waitFor(title)
            while (shown("Далее")) tap("Далее")
            // On this small screen the Other coach-mark's demo sheet lies over its card's button.
            compose.onNode(hasText("Завершить") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            if (i == 5) {
                compose.waitUntil(5_000) { !shown("Избранное, новости, магазины и другие разделы") }
                tap("Избранное")
            }
        }
        // A guest's profile goes on to sign in.
        waitFor("Номер телефона")
    }
}
