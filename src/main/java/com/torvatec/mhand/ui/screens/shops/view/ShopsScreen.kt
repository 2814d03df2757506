/*
 * Shows shops over a Yandex map, driven by a view model's screen state. ShopsScreen collects that
 * state and a separate shops list, sends the first load event and turns error effects into toasts.
 * It then shows a loading, onboarding, network-error or content view, and builds the callback that
 * dials a phone or opens a shop's location. Content keeps one selected index that map marker taps,
 * taps on the address row and the back action all change, and it reads that index for the map
 * point and the bottom card. scrollToItem compares the new index with the old one before the
 * caller stores it.
 */
package com.torvatec.mhand.ui.screens.shops.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState
import com.torvatec.domain.model.shops.Shop
import com.torvatec.mhand.R
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.components.shops_map.ShopCard
import com.torvatec.mhand.ui.components.shops_map.ShopSliderItem
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.screens.onboarding.ShopOnboarding
import com.torvatec.mhand.ui.screens.shops.contract.ShopsContract
import com.torvatec.mhand.ui.screens.shops.contract.ShopsViewModel
import com.torvatec.mhand.ui.screens.shops.view.yandex_map.ShopsYandexMapScreen
import com.torvatec.mhand.ui.screens.shops.view.yandex_map.calculateDistanceBetweenPoints
import com.torvatec.mhand.ui.theme.MegaHandNewTheme
import com.torvatec.mhand.ui.utils.tryOpenWebPage
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ShopsScreen(
    model: ShopsViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    val context = LocalContext.current

    // The screen mode comes from state, collected with lifecycle awareness, while the list comes
    // from shopsList; Loaded renders whatever that second flow holds at the time.
    val stateFlow by model.state.collectAsStateWithLifecycle()
    val state by model.shopsList.collectAsState()

    // Keyed on the effect flow, so collection restarts only if the view model exposes a different
    // flow; each ShowErrorToast becomes a short toast.
    LaunchedEffect(model.effect) {
        model.effect.collect { effect ->
            when (effect) {
                is ShopsContract.Effect.ShowErrorToast -> {
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        model.handleEvent(ShopsContract.Event.LoadData)
    }

    val shopsCallback = object : ShopsCallback {
        override fun onClickPhone(phone: String) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            context.startActivity(intent)
        }

        override fun refresh() {
            model.handleEvent(ShopsContract.Event.Refresh)
        }

        override fun onClickOpenYandexMap(shopPoint: Point) {
            // This intent is only a probe for an app that handles the yandexmaps scheme and is
            // never started. Both URLs put longitude before latitude in ll, so latitude 55.75 and
            // longitude 37.61 give ll=37.61,55.75, at zoom 16.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("yandexmaps://maps.yandex.ru/?ll=${shopPoint.longitude},${shopPoint.latitude}&z=16")
            )
            val url = if (checkIfYandexMapAppInstalled(context, intent)) {
                "yandexmaps://maps.yandex.ru/?ll=${shopPoint.longitude},${shopPoint.latitude}&z=16"
            } else {
                "https://maps.yandex.ru/?ll=${shopPoint.longitude},${shopPoint.latitude}&z=16"
            }
            tryOpenWebPage(context, url)
        }
    }

    when (stateFlow) {
        is ShopsContract.State.Loading -> {
            LoadingScreen()
            // Because this call sits in the composition body, LoadData is sent again on each
            // recomposition while the state stays Loading.
            model.handleEvent(ShopsContract.Event.LoadData)
        }

        is ShopsContract.State.Loaded -> {
            // The nav controller travels inside ShopsUiState so Content can hand it to the header.
            Content(state = ShopsUiState(state, navController), callback = shopsCallback)
        }

        is ShopsContract.State.OnboardingActive -> {
            ShopOnboarding(
                onFinish = {
                    model.handleEvent(ShopsContract.Event.OnboardingFinished)
                }
            )
        }

        is ShopsContract.State.NetworkError -> {
            // Retry sends the same Refresh event as the callback's refresh.
            NoInternetConnectionScreen {
                shopsCallback.refresh()
            }
        }

        else -> {}
    }
}

/**
 * Content needs a non-empty shopsList, because the selection starts at 0 and
 * shopsList[currentItemIndex] is read for both the map point and the card.
 */
@Composable
fun Content(
    state: ShopsUiState,
    callback: ShopsCallback = EmptyShopsCallback
) {
    val shopsList = state.shopsList
    // Points keep the order of shopsList, so an index found among the points also indexes the
    // shops and the row.
    val shopPoints = shopsList.map { shop ->
        Point(shop.point.first.toDouble(), shop.point.second.toDouble())
    }
    // The selection index survives recomposition but, being only remembered, not a configuration
    // change.
    val currentItemIndex = remember { mutableIntStateOf(0) }
    // The card flips this each time its size changes, which hides or shows the address row.
    var showTopShopsList by remember { mutableStateOf(true) }

    val coroutineScope = rememberCoroutineScope()
    val shopsRowState = rememberLazyListState()

    // The back action resets the selection to the first shop and sends a refresh.
    HeaderLayout(
        headerUiState = HeaderUiState(
            title = stringResource(id = R.string.shops),
            navController = state.navController,
            onBackClicked = {
                currentItemIndex.intValue = 0
                callback.refresh()
            }
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Rebuilt on each recomposition from the selected shop and passed as the map's current
            // point.
            val mapSelectPoint = Point(
                shopsList[currentItemIndex.intValue].point.first.toDouble(),
                shopsList[currentItemIndex.intValue].point.second.toDouble()
            )

            ShopsYandexMapScreen(
                currentShopPoint = mapSelectPoint,
                shopsPoints = shopPoints,
                markerTapListener = { _, point ->
                    runCatching {
                        // Ищем первый магазин в радиусе 1500 от точки нажатия
                        val shopItem = shopPoints.first { shop ->
                            calculateDistanceBetweenPoints(
                                point.latitude,
                                point.longitude,
                                shop.latitude,
                                shop.longitude
                            ) < 1500
                        }
                        // If no point lies within 1500, first throws and runCatching sends the
                        // failure to the log below. indexOf returns the first equal point, so
                        // shops with the same coordinates resolve to the lowest index.
                        val foundShopIndex = shopPoints.indexOf(shopItem)

                        coroutineScope.launch {
                            scrollToItem(
                                currentItemIndex,
                                coroutineScope,
                                shopsRowState,
                                foundShopIndex
                            )
                            // The index is stored after scrollToItem so that the direction check
                            // sees the old selection. Going from shop 3 to shop 1 scrolls to row
                            // item 2 with offset -200.
                            currentItemIndex.intValue = foundShopIndex
                        }
                    }.onFailure {
                        // The lambda yields true whether or not a shop was found.
                        Log.d("ERROR", "No shop elements found")
                    }
                    true
                }
            )

            // SpaceBetween puts the address row at the top and the shop card at the bottom, both
            // drawn over the map inside the Box.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 70.dp, bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Список магазинов
                if (showTopShopsList) {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = shopsRowState,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This leading spacer is row item 0, which is why shop i is row item i + 1
                        // in scrollToItem.
                        item {
                            Spacer(modifier = Modifier
                                .width(10.dp)
                                .padding(end = 5.dp)
                            )
                        }
                        itemsIndexed(shopsList) { index, item ->
                            val isSelected = index == currentItemIndex.intValue
                            // Selection is read from the shared index, and the label falls back to
                            // the full address when shortAddress is null.
                            ShopSliderItem(
                                state = isSelected,
                                text = item.shortAddress ?: item.address,
                                onClick = {
                                    coroutineScope.launch {
                                        scrollToItem(
                                            currentItemIndex,
                                            coroutineScope,
                                            shopsRowState,
                                            index
                                        )
                                        currentItemIndex.intValue = index
                                    }
                                }
                            )
                        }
                        // The trailing spacer mirrors the leading one, so the last shop does not
                        // sit against the row's edge.
                        item {
                            Spacer(modifier = Modifier
                                .width(10.dp)
                                .padding(start = 5.dp)
                            )
                        }
                    }
                }
                // Информация выбранного магазина
                ShopCard(
                    shop = shopsList[currentItemIndex.intValue],
                    onCallPhone = callback::onClickPhone,
                    onOpenMap = callback::onClickOpenYandexMap,
                    onSizeChanged = {
                        showTopShopsList = !showTopShopsList
                    }
                )
            }
        }
    }
}

// Предпросмотр
@Preview
@Composable
private fun ShopsScreenPreview() {
    // One placeholder shop from Shop.makeEmpty meets Content's need for a non-empty list.
    MegaHandNewTheme {
        Content(
            state = ShopsUiState(
                shopsList = listOf(Shop.makeEmpty())
            )
        )
    }
}

/**
 * Renders the same content at 1.5x font scale to check the layout with larger text.
 */
@Preview(fontScale = 1.5f)
@Composable
private fun ShopsScreenUpscaledPreview() {
    MegaHandNewTheme {
        Content(
            state = ShopsUiState(
                shopsList = listOf(Shop.makeEmpty())
            )
        )
    }
}

/**
 * True only when exactly one activity resolves the intent. No match or several matches both give
 * false, and the https URL is used.
 */
private fun checkIfYandexMapAppInstalled(context: Context, intent: Intent): Boolean {
    return context.packageManager.queryIntentActivities(intent, 0).size == 1
}

/**
 * This function is suspend only in its signature. It launches the scroll in scope and returns at
 * once, so the caller stores the new index while the animation is still running.
 */
private suspend fun scrollToItem(
    currentItemIndex: MutableIntState,
    scope: CoroutineScope,
    shopsRowState: LazyListState,
    index: Int
) {
    // Captured before the caller changes currentItemIndex. An equal index counts as not less and
    // gets +200.
    val indexIsLessThanCurrent = index < currentItemIndex.intValue
    scope.launch {
        // The offset is in pixels from the start of row item `index + 1`. Its sign depends on whether
        // the new selection lies before or after the current one.
        shopsRowState.animateScrollToItem(
            index + 1,
            if (indexIsLessThanCurrent) -200 else 200
        )
    }
}
