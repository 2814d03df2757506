/*
 * Runs the catalog view model on a ShopApp. categories marks catalog onboarding done, loads and
 * waits for the category list, which each test starts from. One test types queries and checks the
 * hints, the return to browsing on a blank query, and opening a subcategory hint. The other opens
 * a category, applies filters and clears them, watching productsTotal and appliedFilters.
 */
package com.torvatec.mhand.presentation.feature.catalog

import android.app.Application
import com.torvatec.domain.feature.catalog.model.SubcategoryHint
import com.torvatec.domain.feature.catalog.model.TextHint
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.mhand.presentation.feature.ShopApp
import com.torvatec.mhand.presentation.feature.await
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.Event
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.State
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The catalog view model over the real catalog and product interactors against the stub server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogViewModelTest {
    /**
     * A new ShopApp for each test, closed in tearDown.
     */
    private val shop = ShopApp()
    private val vm = CatalogViewModel(shop.catalog, shop.product, shop.onboarding)

    @After
    fun tearDown() = shop.close()

    private fun categories(): State.Categories {
        runBlocking { shop.onboarding.finishOnboarding(OnboardingScreen.CATALOG) }
        vm.handleEvent(Event.LoadCategories)
        // Waits for the Categories state and returns it.
        return vm.state.await { it is State.Categories } as State.Categories
    }

    @Test
    fun searchHintsFollowTheQuery() {
        // Kept to check that a blank query restores this exact state.
        val browsing = categories()

        vm.handleEvent(Event.UpdateSearchQuery("рубаш"))
        // A partial word gives 5 text hints.
        val hints = (vm.state.await { it is State.SearchHints } as State.SearchHints).hints
        assertEquals(5, hints.filterIsInstance<TextHint>().size)
        // The first hint's selection covers indexes 0 to 4, the five typed letters.
        assertEquals(listOf(0, 1, 2, 3, 4), hints.filterIsInstance<TextHint>().first().selectionRange)
        // single() fails if there is not exactly one subcategory hint.
        val shirts = hints.filterIsInstance<SubcategoryHint>().single()
        assertEquals("Рубашки" to "Одежда", shirts.title to shirts.subtitle)

        // A blank query asks for nothing and goes back to what was shown.
        vm.handleEvent(Event.UpdateSearchQuery("  "))
        // Read at once, with no wait: the blank query puts the saved state back straight away.
        assertEquals(browsing, vm.state.value)
        vm.handleEvent(Event.UpdateSearchQuery("носки"))
        // A query with no match ends in NothingFound.
        vm.state.await { it == State.NothingFound }

        // A category hint opens its products under the top-level category, chip chosen.
        vm.handleEvent(Event.SelectHint(shirts))
        val list = vm.state.await { it is State.SubcategoryProducts } as State.SubcategoryProducts
        assertEquals("Одежда", list.category.title)
        // The chips are the siblings under the top-level category, with the hint's subcategory
        // chosen.
        assertEquals(listOf("Рубашки", "Платья", "Джинсы"), list.subcategories?.map { it.title })
        assertEquals("Рубашки", vm.selectedSubcategory.value?.title)
        // Five products in that subcategory.
        assertEquals(5, vm.productsTotal.value)
    }

    @Test
    fun filtersNarrowTheListAndClearBack() {
        // Categories are found by title in the loaded list.
        val clothes = categories().categories.first { it.title == "Одежда" }
        vm.handleEvent(Event.ShowCategoryProducts(clothes))
        vm.state.await { it is State.SubcategoryProducts }
        // Seven products in the whole category before filtering.
        assertEquals(7, vm.productsTotal.value)
        // Filter types come in this order.
        assertEquals(listOf("Сортировка", "Размер", "Цвет", "Качество"), vm.filters.value.keys.toList())

        // Blue only; a type with nothing chosen is dropped.
        vm.handleEvent(Event.ApplyFilters(mapOf("Цвет" to listOf(11), "Размер" to emptyList())))
        // Colour 11 narrows seven products to four.
        vm.productsTotal.await { it == 4 }
        // The empty size entry is dropped from the applied filters.
        assertEquals(mapOf("Цвет" to listOf(11)), vm.appliedFilters.value)

        vm.handleEvent(Event.ClearFilters)
        // Clearing brings the count back to 7 and empties the applied filters.
        vm.productsTotal.await { it == 7 }
        assertEquals(emptyMap<String, List<Int>>(), vm.appliedFilters.value)
    }
}
