/*
 * Declares the messages exchanged by the catalog screen and its view model. The screen sends
 * Events, and the view model answers with one current State and one-off Effects. A state change
 * replaces the whole screen content, and the list's data is kept in separate view model flows.
 */
package com.torvatec.mhand.presentation.feature.catalog.viewmodel

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.catalog.model.SearchHint
import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object CatalogContract {

    /**
     * Categories, then a category's subcategories, then a product list: SubcategoryProducts for a
     * category (its header category and the subcategory chips), SearchResult for a search. Hints
     * and NothingFound come while a search query is typed or submitted.
     */
    sealed interface State : ViewState {
        data object Loading : State
        data object OnboardingActive : State
        data object ServerError : State
        data class Categories(val categories: List<ProductCategory>) : State
        data class Subcategories(
            val category: ProductCategory,
            val subcategories: List<ProductCategory>,
        ) : State

        /**
         * The loading and error states of a category's list, kept apart from the search list's
         * SearchResultLoading and the general ServerError.
         */
        data object CategoryProductsListLoading : State
        data object CategoryProductsServerError : State
        data class SubcategoryProducts(
            val category: ProductCategory,
            val subcategories: List<ProductCategory>?,
        ) : State

        /**
         * The view model only sets this with a non-empty list, and sends NothingFound when there
         * are no hints.
         */
        data class SearchHints(val hints: List<SearchHint>) : State
        data object SearchResultLoading : State
        data object SearchResult : State
        data object NothingFound : State
    }

    sealed interface Event : ViewEvent {
        data object LoadCategories : Event
        data object FinishOnboarding : Event
        /**
         * Goes to the subcategories when the category has children, otherwise straight to
         * products. ShowCategoryProducts always goes to the products.
         */
        data class OpenCategory(val category: ProductCategory) : Event
        data class ShowCategoryProducts(val category: ProductCategory) : Event
        data class SelectSubcategory(val category: ProductCategory) : Event
        data class RefreshSubcategoryProducts(val category: ProductCategory) : Event
        data class UpdateSearchQuery(val query: String) : Event
        data class Search(val query: String) : Event
        data class SelectHint(val hint: SearchHint) : Event
        /**
         * Maps a filter category to the ids of its chosen values. Categories with an empty list
         * are dropped when the filters are applied.
         */
        data class ApplyFilters(val filters: Map<String, List<Int>>) : Event
        data object ClearFilters : Event
        data class UpdateGridScrollPosition(val position: Int) : Event
        /**
         * Clears the search, the list and the filters, and returns to the category list.
         */
        data object ResetState : Event
        data class AddToCart(val productId: Int) : Event
        data class ToggleFavourite(val productId: Int) : Event
    }

    sealed interface Effect : ViewEffect {
        /**
         * Carries the message shown when adding to the cart or to the favourites fails.
         */
        data class ShowToast(val message: String) : Effect
    }
}
