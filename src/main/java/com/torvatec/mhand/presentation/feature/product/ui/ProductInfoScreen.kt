/*
 * Shows one product's details and turns user actions into view model events that all carry the
 * screen's product id. ProductInfoScreen collects three flows from the view model: screen state,
 * product and brand. It asks for the product to be loaded, then passes the state and a
 * ProductInfoUiState bundle down to Content. Content picks a loading, loaded or server-error view
 * by the state. The loaded view is a scrolling column with a photo pager, the text details, and a
 * price and actions block. Both pull-to-refresh and the error screen's retry send the same Reload
 * event.
 */
package com.torvatec.mhand.presentation.feature.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.product.model.ProductProperty
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.home.ui.components.BrandItem
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductContract.Event
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductContract.State
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.product.ProductActions
import com.torvatec.mhand.presentation.feature.shared.product.components.ProductPhoto
import com.torvatec.mhand.presentation.feature.shared.product.components.price.OldPrice
import com.torvatec.mhand.presentation.feature.shared.product.components.price.Price
import com.torvatec.mhand.presentation.feature.shared.product.components.price.PriceSize
import com.torvatec.mhand.presentation.feature.shared.pullToRefresh.PullRefreshLayout
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.theme.paddings
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.sdkutil.fromHtmlToAnnotatedString

/*
* Product info screen
*
*/

@Composable
fun ProductInfoScreen(
    id: Int,
    vm: ProductViewModel,
    onBack: () -> Unit
) {
    // The state flow is collected with lifecycle awareness, so it pauses while the screen is not
    // at least started; product and brand use plain collectAsState.
    val state by vm.state.collectAsStateWithLifecycle()
    val product by vm.product.collectAsState()
    val brand by vm.brand.collectAsState()

    // The Unit and id keys restart this effect only when id changes, so recomposition alone never
    // sends LoadProduct again.
    LaunchedEffect(Unit, id) {
        vm.handleEvent(Event.LoadProduct(id))
    }

    // Each callback wraps one view model event with the same id, so the composables below never
    // see the view model or the id.
    val callback = object : ProductInfoCallback {
        override fun onBack() {
            onBack()
        }

        override fun reload() {
            vm.handleEvent(Event.Reload(id))
        }

        override fun addToCart() {
            vm.handleEvent(
                Event.AddToCart(
                    id
                )
            )
        }

        override fun toggleFavourite() {
            vm.handleEvent(
                Event.ToggleFavourite(
                    id
                )
            )
        }
    }

    // Product and brand are read from their own flows, while the state only decides which view is
    // shown.
    Content(
        state = state,
        uiState = ProductInfoUiState(
            product = product,
            brand = brand
        ),
        callback = callback,
    )
}

@Composable
private fun Content(
    state: State,
    uiState: ProductInfoUiState,
    callback: ProductInfoCallback
) {
    // HeaderProvider supplies the title bar and back action, and it passes padding that the body
    // applies so content starts below the header.
    HeaderProvider(
        title = stringResource(R.string.product),
        onBack = callback::onBack
    ) { headerPadding ->

        Box(
            modifier = Modifier.padding(headerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The when has no else branch, so a new State subtype must be handled here before the
            // code compiles.
            when (state) {
                is State.Loading -> LoadingScreen()

                is State.Loaded -> PullRefreshLayout(
                    onRefresh = callback::reload
                ) {
                    // Product and brand are only read in the Loaded branch, so the other states
                    // never render their values.
                    ProductInfoContent(
                        product = uiState.product,
                        brand = uiState.brand,
                        callback = callback
                    )
                }

                is State.ServerError -> ServerErrorScreen(
                    onRefresh = callback::reload
                )
            }
        }
    }
}

@Composable
private fun ProductInfoContent(
    product: Product,
    brand: Brand,
    callback: ProductInfoCallback,
) {

    // The whole body scrolls as one column, and the horizontal photo pager sits inside it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // The pager gets one page per photo URL, so an empty list shows no photos.
        PhotoSlider(pictures = product.photos)

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))

        TextInformation(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.paddings.giant),
            product = product,
            brand = brand
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))

        // Stock status is reduced to a boolean here: only Availability.IN_STOCK counts as in
        // stock, and every other value goes down the out-of-stock path.
        PriceAndActions(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacers.extraLarge,
                    vertical = MaterialTheme.spacers.large
                ),

            price = product.actualPrice,
            cashbackPoints = product.cashbackPoints,
            oldPrice = product.oldPrice,
            discount = product.discount,
            isDiscountPercent = product.isPercentDiscount,

            isInCart = product.isInCart,
            isFavourite = product.isFavourite,
            isInStock = product.availability == Product.Availability.IN_STOCK,

            onBuy = callback::addToCart,
            toggleFavourite = callback::toggleFavourite
        )
    }
}

@Composable
private fun PhotoSlider(pictures: List<String>) {
    // The page count is read through a lambda, so the pager follows the current size of pictures.
    val pagerState = rememberPagerState { pictures.size }

    // Pages have a fixed 345 dp width with small spacing between them, so neighbouring photos can
    // peek in at the edges on wide screens.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = MaterialTheme.spacers.medium),
        pageSize = PageSize.Fixed(345.dp),
        pageSpacing = MaterialTheme.spacers.small
    ) { page ->
        val picture = remember { pictures[page] }
        // The photo is square, using the same 345 dp as the page width.
        ProductPhoto(
            modifier = Modifier.size(345.dp),
            photoUrl = picture
        )
    }
}

@Composable
private fun TextInformation(
    modifier: Modifier,
    product: Product,
    brand: Brand
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.large)
    ) {
        // The explicit fontSize of 24 sp takes precedence over the size in the headlineMedium
        // style.
        Text(
            text = product.title,
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 24.sp,
            style = MaterialTheme.typography.headlineMedium
        )

        // A null properties list becomes an empty list, so only the three fixed rows are shown.
        ProductProperties(
            size = product.size,
            color = product.color,
            quality = product.condition,
            list = product.properties ?: listOf()
        )

        Description(
            modifier = Modifier.fillMaxWidth(),
            text = "" // TODO: Now empty.
        )

        BrandItem(
            imageUrl = brand.photoLink
        )
    }
}

@Composable
private fun Description(
    modifier: Modifier,
    text: String
) {
    // The HTML text is converted to an AnnotatedString so that its markup is shown as styled text.
    val descriptionText = remember {
        text.fromHtmlToAnnotatedString()
    }
    Text(
        text = descriptionText,
        modifier = modifier,
        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
private fun ProductProperties(
    size: String,
    color: String,
    quality: String,
    list: List<ProductProperty>
) {
    // The three fixed rows for size, color and condition always come first, followed by the
    // product's own properties; for example, two extra properties give five rows.
    val all = remember {
        listOf(
            ProductProperty("Размер", size),
            ProductProperty("Цвет", color),
            ProductProperty("Качество", quality)
        ) + list
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.small)
    ) {
        // The loop runs once per row in all, and each row is a label and value pair.
        for (index in all.indices) {
            val property = remember { all[index] }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // Both texts have weight 0.5, so the name and the value each take half the row
                // width, aligned to opposite edges.
                Text(
                    text = property.name,
                    modifier = Modifier.weight(0.5f),
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = property.value,
                    modifier = Modifier.weight(0.5f),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

@Composable
private fun PriceAndActions(
    modifier: Modifier,
    price: Double,
    cashbackPoints: Double,
    oldPrice: Double,
    discount: Double,
    isDiscountPercent: Boolean,
    isInCart: Boolean,
    isFavourite: Boolean,
    isInStock: Boolean,
    onBuy: () -> Unit,
    toggleFavourite: () -> Unit
) {
    Column(modifier = modifier) {
        // Prices are shown only when the product is in stock; otherwise an out-of-stock heading
        // takes their place.
        if (isInStock) {
            PricesRow(
                price = price,
                cashbackPoints = cashbackPoints,
                oldPrice = oldPrice,
                discount = discount,
                isDiscountPercent = isDiscountPercent
            )
        } else {
            Text(
                text = stringResource(R.string.out_of_stock),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 24.sp,
                style = MaterialTheme.typography.headlineMedium
            )
        }


        Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))

        // The stock flag is passed on to ProductActions too, so the buy action can react to stock
        // as well as the price area.
        ProductActions(
            modifier = Modifier,
            isInCart = isInCart,
            isFavourite = isFavourite,
            isInStock = isInStock,
            onBuy = onBuy,
            toggleFavourite = toggleFavourite
        )
    }
}

@Composable
private fun PricesRow(
    price: Double,
    cashbackPoints: Double,
    oldPrice: Double,
    discount: Double,
    isDiscountPercent: Boolean
) {
    // Price and old price sit on one row, centered vertically.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Price(
            value = price,
            cashback = cashbackPoints,
            size = PriceSize.Big
        )

        Spacer(modifier = Modifier.width(MaterialTheme.spacers.normal))

        // The old price is enabled only for a positive discount; a discount of 0 still composes
        // OldPrice but with enabled set to false.
        OldPrice(
            enabled = discount > 0,
            value = oldPrice,
            discount = discount,
            isDiscountPercent = isDiscountPercent,
            size = PriceSize.Big
        )
    }
}
