/*
 * Defines the states, events and effects of the favourites screen. Loading is both what is shown
 * and the signal that makes the screen ask for a reload. ListIsEmpty means no favourite is left at
 * all, while Loaded covers every other list. Product events name the product by id.
 */
package com.torvatec.mhand.presentation.feature.favourites.viewmodel

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object FavouritesContract {

    /**
     * The screen sends LoadItems whenever the state turns Loading, so Refresh only sets it.
     */
    sealed interface State : ViewState {
        data object Loading : State
        data object Loaded : State
        data object ListIsEmpty : State
        data object ServerError : State
    }

    sealed interface Event : ViewEvent {
        data object LoadItems : Event
        data object Refresh : Event
        data class SelectCategory(val category: ProductCategory) : Event
        data object ClearList : Event
        data class AddProductToCart(val productId: Int) : Event
        data class RemoveFromFavourite(val productId: Int) : Event
    }

    sealed interface Effect : ViewEffect {
        data class ShowToast(val message: String) : Effect
    }
}
