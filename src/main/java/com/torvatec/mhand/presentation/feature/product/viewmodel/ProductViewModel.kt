/*
 * Drives a product screen from events. LoadProduct and Reload fetch a product by id, publish it on
 * the product flow and look up its brand if it has one, moving screen state from Loading to Loaded
 * or ServerError. AddToCart and ToggleFavourite call the interactor's toggles and emit a toast
 * effect on failure. Each action runs in its own coroutine with the inherited dispatcher, so
 * overlapping events may finish in any order.
 */
package com.torvatec.mhand.presentation.feature.product.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.product.interactor.ProductInteractor
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductViewModel @Inject constructor(private val productInteractor: ProductInteractor) :
    BaseViewModel<ProductContract.Event, ProductContract.State, ProductContract.Effect>() {

    /**
     * Holds a default Product until the first successful load; a failed load keeps whatever was
     * here before.
     */
    private val _product = MutableStateFlow(Product())
    val product: StateFlow<Product> = _product.asStateFlow()

    /**
     * Changes only when a loaded product has a brandId and the lookup succeeds, so it may still
     * show an earlier product's brand.
     */
    private val _brand = MutableStateFlow(Brand())
    val brand: StateFlow<Brand> = _brand.asStateFlow()

    override fun setInitialState(): ProductContract.State = ProductContract.State.Loading

    override fun handleEvent(event: ProductContract.Event) {
        when (event) {
            is ProductContract.Event.LoadProduct -> {
                loadProduct(event.id)
            }

            is ProductContract.Event.AddToCart -> {
                addToCart(event.id)
            }

            is ProductContract.Event.ToggleFavourite -> {
                toggleFavourite(event.id)
            }

            is ProductContract.Event.Reload -> {
                // Sets Loading at once, before the launched coroutine in loadProduct runs and sets
                // it again.
                setState(ProductContract.State.Loading)
                loadProduct(event.id)
            }
        }
    }

    private fun loadProduct(id: Int) {
        viewModelScope.launch(dispatcher) {
            setState(ProductContract.State.Loading)
            // On failure the state becomes ServerError and the coroutine returns, leaving product
            // and brand untouched.
            val product = productInteractor.getProductById(id, true).getOrElse {
                setState(ProductContract.State.ServerError)
                return@launch
            }
            _product.emit(product)
            // The brand lookup is awaited, so Loaded is set only after it finishes, whether it
            // succeeded or not.
            product.brandId?.let { getAndLoadBrandInfo(it) }
            setState(ProductContract.State.Loaded)
        }
    }

    private suspend fun refreshProduct(id: Int) {
        // A failed re-read is dropped, with no state change or effect.
        productInteractor.getProductById(id, true).onSuccess { _product.emit(it) }
    }

    // A failed brand lookup is ignored and keeps the previous brand.
    private suspend fun getAndLoadBrandInfo(brandId: Int) {
        val brand = productInteractor.getBrandInfo(brandId).getOrNull() ?: return
        _brand.emit(brand)
    }

    private fun addToCart(id: Int) {
        viewModelScope.launch(dispatcher) {
            val result = productInteractor.toggleCart(id)
            // Only a failure emits an effect. On success the product is read again for its flags.
            result.onSuccess { refreshProduct(id) }
            // The same check as result.isFailure, so only one of the success and failure paths
            // runs.
            if (result.exceptionOrNull() != null) {
                setEffect { ProductContract.Effect.ShowToast("Не удалось добавить товар в корзину") }
            }
        }
    }

    private fun toggleFavourite(id: Int) {
        viewModelScope.launch(dispatcher) {
            val result = productInteractor.toggleFavourite(id)
            result.onSuccess { refreshProduct(id) }
            if (result.exceptionOrNull() != null) {
                setEffect { ProductContract.Effect.ShowToast("Не удалось добавить товар в избранное") }
            }
        }
    }
}
