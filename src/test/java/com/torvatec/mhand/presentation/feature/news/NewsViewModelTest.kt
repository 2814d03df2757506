/*
 * Drives NewsViewModel over VmApp's seeded data. A LoadData event comes first, then a wait on its
 * state flow for Loaded, then reads of uiState for the first tag. A SelectCategory event follows,
 * with a second wait on uiState until the list has changed.
 */
package com.torvatec.mhand.presentation.feature.news

import com.torvatec.mhand.presentation.VmApp
import com.torvatec.mhand.presentation.await
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsContract.Event
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsContract.State
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsViewModelTest {
    @Test
    fun newsAreThoseOfTheChosenTag() {
        VmApp().use { app ->
            val vm = NewsViewModel(app.news)
            vm.handleEvent(Event.LoadData)
            // LoadData completes asynchronously, so the uiState reads below would see an unloaded
            // screen without this wait.
            vm.state.await { it is State.Loaded }
            // the first tag is chosen at the start; the primary article is the newest of all tags
            assertEquals("О поступлениях", vm.uiState.value.categories[0].name)
            assertEquals(listOf("Весенняя коллекция в магазинах", "Деловой офисный стиль одежды для женщин"), vm.uiState.value.news.map { it.title })
            assertEquals("Весенняя коллекция в магазинах", vm.uiState.value.primaryArticle.title)

            vm.handleEvent(Event.SelectCategory(1))
            // The predicate checks the first title as well as the size because the first tag's
            // list also has two articles, so a size check alone would match the old list.
            val care = vm.uiState.await { it.news.size == 2 && it.news[0].title.startsWith("Как ухаживать") }
            assertEquals(listOf("Как ухаживать за белыми кроссовками зимой?", "Как ухаживать за кашемировыми свитерами"), care.news.map { it.title })
            // The index is the one passed in SelectCategory, here 1, the second tag.
            assertEquals(1, care.selectedCategoryIndex)
        }
    }
}
