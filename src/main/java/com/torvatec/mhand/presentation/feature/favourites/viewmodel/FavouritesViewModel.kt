/*
 * Loads the favourites and exposes them as three flows: the products of the selected chip, the
 * chips, and the selection. Reloads are driven by state: Refresh, SelectCategory and a successful
 * ClearList set Loading, and the screen then sends LoadItems. loadItems fetches every favourite,
 * then the categories for a signed-in user, then the products of the selected chip when it isn't
 * ALL. Adding to the cart and removing a favourite act by product id.
 */
package com.torvatec.mhand.presentation.feature.favourites.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.favourites.interactor.FavouritesInteractor
import com.torvatec.domain.feature.product.interactor.ProductInteractor
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesContract.Effect
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesContract.Event
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FavouritesViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val favouritesInteractor: FavouritesInteractor,
    private val productInteractor: ProductInteractor,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The products of the selected chip, not always every favourite.
     */
    private val _products = MutableStateFlow<List<Product>>(emptyList())
    val products: StateFlow<List<Product>> = _products.asStateFlow()

    /**
     * The categories of all favourites, after the "all" chip; a guest gets only that chip.
     */
    private val _categories = MutableStateFlow(listOf(ALL))
    val categories: StateFlow<List<ProductCategory>> = _categories.asStateFlow()

    private val _selectedCategory = MutableStateFlow(ALL)
    val selectedCategory: StateFlow<ProductCategory> = _selectedCategory.asStateFlow()

    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            // Each LoadItems starts its own coroutine, and the screen sends it when the state
            // turns Loading.
            Event.LoadItems -> viewModelScope.launch(dispatcher) { loadItems() }
            Event.Refresh -> setState(State.Loading)
            is Event.SelectCategory -> {
                // Changed before the reload, so loadItems already filters by it.
                _selectedCategory.value = event.category
                setState(State.Loading)
            }

            Event.ClearList -> clearList()
            is Event.AddProductToCart -> addToCart(event.productId)
            is Event.RemoveFromFavourite -> removeFromFavourite(event.productId)
        }
    }

    /**
     * The list is empty only when no favourite is left at all; a category chip whose products are
     * gone falls back to "all".
     */
    private suspend fun loadItems() {
        // On failure the flows keep their last values.
        val all = favouritesInteractor.getFavourites().getOrElse {
            setState(State.ServerError)
            return
        }
        // All three are reset, so the next non-empty load starts from ALL.
        if (all.isEmpty()) {
            _products.value = emptyList()
            _categories.value = listOf(ALL)
            _selectedCategory.value = ALL
            setState(State.ListIsEmpty)
            return
        }
        // A failed category request is treated like a guest: only the ALL chip.
        val categories = if (authInteractor.checkIsAuthorized()) {
            favouritesInteractor.getProductCategories(all.map { it.id }).getOrDefault(emptyList())
        } else {
            emptyList()
        }
        _categories.value = listOf(ALL) + categories
        // `in` compares by equality. If chip 5 was selected and its last product was removed, chip
        // 5 is gone from the new list and the selection falls back to ALL.
        if (_selectedCategory.value !in _categories.value) _selectedCategory.value = ALL

        val selected = _selectedCategory.value
        // ALL reuses the list fetched above; any other chip asks the server for that category's
        // favourites. If that fails, ServerError is shown with the categories already updated.
        _products.value = if (selected == ALL) {
            all
        } else {
            favouritesInteractor.getFavourites(selected.id).getOrElse {
                setState(State.ServerError)
                return
            }
        }
        setState(State.Loaded)
    }

    private fun clearList() {
        viewModelScope.launch(dispatcher) {
            // Success reloads by setting Loading; failure only shows a toast.
            favouritesInteractor.clear()
                .onSuccess { setState(State.Loading) }
                .onFailure { setEffect { Effect.ShowToast("Не удалось очистить избранное") } }
        }
    }

    private fun addToCart(id: Int) {
        viewModelScope.launch(dispatcher) {
            // Looked up in the shown list only. A product that isn't found gives null, and
            // toggleCart is still called.
            val product = _products.value.firstOrNull { it.id == id }
            // toggleCart would take a product already in the cart out of it.
            if (product?.isInCart == true) return@launch
            productInteractor.toggleCart(id)
                .onSuccess {
                    // Marks the product in place, with no reload.
                    _products.update { list -> list.map { if (it.id == id) it.copy(isInCart = true) else it } }
                }
                .onFailure { setEffect { Effect.ShowToast("Не удалось добавить товар в корзину") } }
        }
    }

    private fun removeFromFavourite(id: Int) {
        viewModelScope.launch(dispatcher) {
            // Reloads by calling loadItems directly, so no Loading state is shown in between.
            favouritesInteractor.removeFromFavourite(id)
                .onSuccess { loadItems() }
                .onFailure { setEffect { Effect.ShowToast("Не удалось удалить товар из избранного") } }
        }
    }

    companion object {
        /** The chip of every favourite, whatever its category. */
        val ALL = ProductCategory(id = 0, title = "Все", photoLink = null, parentCategory = null, children = null)
    }
}
