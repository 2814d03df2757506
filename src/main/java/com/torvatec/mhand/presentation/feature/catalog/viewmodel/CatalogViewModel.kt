/*
 * Drives the catalog screen: the categories, a category's subcategories, a product list for a
 * category or a search, search hints, filters and cart or favourite toggles. Each event goes
 * through handleEvent. Events about the list first set listState, listCategory and listQuery and
 * then call loadProducts. loadProducts counts the products, replaces the paging flow and picks the
 * screen state. The list's total, scroll position, chosen subcategory and filters live in their
 * own StateFlows next to the State. A new hints request cancels hintsJob, and a new load cancels
 * productsJob, so an older request never overwrites a newer one.
 */
package com.torvatec.mhand.presentation.feature.catalog.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.torvatec.domain.feature.catalog.interactor.CatalogInteractor
import com.torvatec.domain.feature.catalog.model.FilterValue
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.catalog.model.SubcategoryHint
import com.torvatec.domain.feature.catalog.model.TextHint
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.domain.feature.product.interactor.ProductInteractor
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.Effect
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.Event
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogViewModel @Inject constructor(
    private val catalogInteractor: CatalogInteractor,
    private val productInteractor: ProductInteractor,
    private val onboardingInteractor: OnboardingInteractor,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The last loaded list of categories. It is used to find a subcategory's header category with
     * its children, and resetState shows it again. While it is empty, resetState loads the
     * categories again.
     */
    private var categories: List<ProductCategory> = emptyList()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Starts as emptyFlow, so products emits nothing until a list is loaded.
     */
    private val pagingProducts = MutableStateFlow<Flow<PagingData<Product>>>(emptyFlow())

    /**
     * The pages of the list shown; each new list (another category, query or filters) replaces
     * the flow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val products: Flow<PagingData<Product>> = pagingProducts.flatMapLatest { it }

    private val _productsTotal = MutableStateFlow(0)
    val productsTotal: StateFlow<Int> = _productsTotal.asStateFlow()

    private val _gridScrollPosition = MutableStateFlow(0)
    val gridScrollPosition: StateFlow<Int> = _gridScrollPosition.asStateFlow()

    private val _selectedSubcategory = MutableStateFlow<ProductCategory?>(null)
    val selectedSubcategory: StateFlow<ProductCategory?> = _selectedSubcategory.asStateFlow()

    private val _filters = MutableStateFlow<Map<String, List<FilterValue>>>(emptyMap())
    val filters: StateFlow<Map<String, List<FilterValue>>> = _filters.asStateFlow()

    private val _appliedFilters = MutableStateFlow<Map<String, List<Int>>>(emptyMap())
    val appliedFilters: StateFlow<Map<String, List<Int>>> = _appliedFilters.asStateFlow()

    /**
     * What the product list is of: a category (header, chips) or a search query.
     */
    private var listState: State.SubcategoryProducts? = null
    /**
     * listCategory is the category the products are asked for, and listQuery is the trimmed search
     * text. loadProducts does nothing while both listState and listQuery are null.
     */
    private var listCategory: ProductCategory? = null
    private var listQuery: String? = null

    /** The state to go back to when the search query is cleared. */
    private var browseState: State = State.Loading

    /**
     * hintsJob is the pending hints request, and productsJob is the running load.
     */
    private var hintsJob: Job? = null
    private var productsJob: Job? = null

    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            // The categories load only once onboarding is over; until then FinishOnboarding has to
            // come first.
            Event.LoadCategories -> viewModelScope.launch(dispatcher) {
                if (onboardingInteractor.isOnboardingActive(OnboardingScreen.CATALOG)) {
                    setState(State.OnboardingActive)
                } else {
                    loadCategories()
                }
            }

            Event.FinishOnboarding -> viewModelScope.launch(dispatcher) {
                onboardingInteractor.finishOnboarding(OnboardingScreen.CATALOG)
                loadCategories()
            }

            is Event.OpenCategory -> {
                // A null children list counts as no children. A subcategory list becomes the
                // browse state that a cleared query returns to.
                val children = event.category.children.orEmpty()
                if (children.isEmpty()) {
                    showCategoryProducts(event.category)
                } else {
                    setBrowseState(State.Subcategories(event.category, children))
                }
            }

            is Event.ShowCategoryProducts -> showCategoryProducts(event.category)
            is Event.SelectSubcategory -> {
                // Choosing a chip keeps the header, the chips and the applied filters. Only the
                // category asked for changes.
                _selectedSubcategory.value = event.category
                listCategory = event.category
                loadProducts()
            }

            is Event.RefreshSubcategoryProducts -> loadProducts()
            is Event.UpdateSearchQuery -> updateSearchQuery(event.query)
            is Event.Search -> search(event.query)
            is Event.SelectHint -> when (val hint = event.hint) {
                is TextHint -> search(hint.text)
                is SubcategoryHint -> {
                    // The pending hints are dropped and the field is emptied, so the list opens
                    // just as it does from a category.
                    hintsJob?.cancel()
                    _searchQuery.value = ""
                    showCategoryProducts(hint.category)
                }
            }

            is Event.ApplyFilters -> {
                // Empty lists are dropped: {"Brand": [3], "Color": []} applies as {"Brand": [3]},
                // and an all-empty map counts as no filters when loadProducts checks for
                // NothingFound.
                _appliedFilters.value = event.filters.filterValues { it.isNotEmpty() }
                loadProducts()
            }

            Event.ClearFilters -> {
                _appliedFilters.value = emptyMap()
                loadProducts()
            }

            is Event.UpdateGridScrollPosition -> _gridScrollPosition.value = event.position
            Event.ResetState -> resetState()
            is Event.AddToCart -> toggle(event.productId, "Не удалось добавить товар в корзину") {
                productInteractor.toggleCart(it)
            }

            is Event.ToggleFavourite -> toggle(event.productId, "Не удалось добавить товар в избранное") {
                productInteractor.toggleFavourite(it)
            }
        }
    }

    private suspend fun loadCategories() {
        setState(State.Loading)
        // On failure, the non-local return leaves categories as they were and shows ServerError
        // instead of the categories.
        categories = catalogInteractor.getAllCategories().getOrElse {
            setState(State.ServerError)
            return
        }
        setBrowseState(State.Categories(categories))
    }

    /**
     * Records the state, so that clearing the search query in updateSearchQuery can return to it.
     */
    private fun setBrowseState(state: State) {
        browseState = state
        setState(state)
    }

    /**
     * A subcategory is shown under its top-level category, with that category's subcategories as
     * chips and itself chosen; a top-level category shows all its products with none chosen.
     */
    private fun showCategoryProducts(category: ProductCategory) {
        val parent = category.parentCategory
        // For a category whose parent has id 5, the header is the loaded category with id 5, which
        // carries its children. If no loaded category has that id, the parent object itself is the
        // header.
        val header = if (parent == null) category else categories.firstOrNull { it.id == parent.id } ?: parent
        listState = State.SubcategoryProducts(header, header.children)
        listCategory = category
        listQuery = null
        _selectedSubcategory.value = if (parent == null) null else category
        // Each new category starts without filters. The available filter values in _filters are
        // kept.
        _appliedFilters.value = emptyMap()
        loadProducts()
    }

    /**
     * Hints follow the query 450 ms after typing stops; a blank query goes back to what was shown
     * before the search and asks for nothing.
     */
    private fun updateSearchQuery(query: String) {
        // The query is stored even when blank, so the field keeps what was typed.
        _searchQuery.value = query
        hintsJob?.cancel()
        if (query.isBlank()) {
            setState(browseState)
            return
        }
        hintsJob = viewModelScope.launch(dispatcher) {
            delay(HINTS_DELAY)
            // ensureActive drops the result of a request that a later keystroke cancelled while
            // the request was running. A failure replaces the whole screen with ServerError.
            catalogInteractor.getSearchHints(query.trim())
                .also { ensureActive() }
                .onSuccess { hints -> setState(if (hints.isEmpty()) State.NothingFound else State.SearchHints(hints)) }
                .onFailure { setState(State.ServerError) }
        }
    }

    private fun search(query: String) {
        hintsJob?.cancel()
        // A blank query only cancels the hints. The current list and its state stay as they are.
        if (query.isBlank()) return
        _searchQuery.value = query
        // A null listState marks the list as a search, so loadProducts uses the search loading,
        // result and NothingFound states.
        listState = null
        listCategory = null
        listQuery = query.trim()
        _selectedSubcategory.value = null
        _appliedFilters.value = emptyMap()
        loadProducts()
    }

    /**
     * Counts the list's products, then hands out its pages. A search without filters that finds
     * nothing is NothingFound; with filters it stays a result, so they can be cleared.
     */
    private fun loadProducts() {
        val target = listState
        val category = listCategory
        val query = listQuery
        if (target == null && query == null) return
        // The filters are read before the launch, so the load uses the filters as they were when
        // the event came.
        val filters = _appliedFilters.value
        productsJob?.cancel()
        productsJob = viewModelScope.launch(dispatcher) {
            setState(if (target != null) State.CategoryProductsListLoading else State.SearchResultLoading)
            // The available filters are fetched only while none are held. A failure leaves the map
            // empty, so the next load tries again.
            if (_filters.value.isEmpty()) {
                _filters.value = runCatching { catalogInteractor.getFilters() }.getOrDefault(emptyMap())
            }
            val total = runCatching { catalogInteractor.getProductsCount(query, category, filters) }.getOrElse {
                // runCatching also catches the cancellation of a replaced load, so ensureActive
                // stops that load before an error can be shown.
                ensureActive()
                setState(if (target != null) State.CategoryProductsServerError else State.ServerError)
                return@launch
            }
            // The requests don't stop when the job is cancelled, so a replaced load ends here.
            ensureActive()
            _productsTotal.value = total
            // Each new list starts scrolled to the top.
            _gridScrollPosition.value = 0
            pagingProducts.value = catalogInteractor.getPagingProducts(query, category, filters, viewModelScope)
            when {
                // A category list always returns to its SubcategoryProducts, even with a total of
                // 0, and becomes the browse state.
                target != null -> setBrowseState(target)
                total == 0 && filters.isEmpty() -> setState(State.NothingFound)
                else -> setState(State.SearchResult)
            }
        }
    }

    private fun resetState() {
        hintsJob?.cancel()
        // Both jobs are cancelled first, so a load still running cannot change the state after the
        // reset.
        productsJob?.cancel()
        _searchQuery.value = ""
        listState = null
        listCategory = null
        listQuery = null
        _selectedSubcategory.value = null
        _appliedFilters.value = emptyMap()
        // The old list's pages stop being emitted, and the total and scroll position go back to 0.
        pagingProducts.value = emptyFlow()
        _productsTotal.value = 0
        _gridScrollPosition.value = 0
        // The categories already loaded are reused; otherwise they are loaded again, from the
        // Loading state.
        if (categories.isEmpty()) {
            viewModelScope.launch(dispatcher) { loadCategories() }
        } else {
            setBrowseState(State.Categories(categories))
        }
    }

    /**
     * A failed request shows failureMessage as a toast. A successful one emits nothing.
     */
    private fun toggle(id: Int, failureMessage: String, request: suspend (Int) -> Result<Unit>) {
        viewModelScope.launch(dispatcher) {
            if (request(id).isFailure) setEffect { Effect.ShowToast(failureMessage) }
        }
    }

    private companion object {
        /**
         * The pause in milliseconds after the last keystroke before hints are requested.
         */
        const val HINTS_DELAY = 450L
    }
}
