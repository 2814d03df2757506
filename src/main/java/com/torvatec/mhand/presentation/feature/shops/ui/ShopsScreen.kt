/*
 * Shows the chosen city's shops as placemarks on a map, with an overlay for the selected shop,
 * after asking the view model to load them. State picks the loading, map or server-error view,
 * while the shop list arrives as a separate flow. Map taps and the overlay share one selected
 * index, which resets to the first shop whenever the list changes. A dial request opens the phone
 * dialer with the shop's number.
 */
package com.torvatec.mhand.presentation.feature.shops.ui

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.feature.shops.model.Shop
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.map.PlacemarkMap
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.feature.shops.ui.components.overlay.ShopsMapOverlay
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsContract.Effect
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsContract.Event
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsContract.State
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsViewModel
import com.torvatec.mhand.presentation.utils.maps.findNearestPointIndex
import kotlinx.collections.immutable.ImmutableList
import org.osmdroid.util.GeoPoint

/**
 * Shops of the chosen city on the map, the chosen shop's card and contacts over it.
 */
@Composable
fun ShopsScreen(
    vm: ShopsViewModel = hiltViewModel(),
    navigateToImageView: (String) -> Unit,
) {
    // Used for error toasts and for starting the dialer activity.
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
    val state by vm.state.collectAsStateWithLifecycle()
    val shops by vm.shopsList.collectAsStateWithLifecycle()

    // ShowErrorToast is the only effect handled here, and it shows the message as it is.
    LaunchedEffect(vm.effect) {
        vm.effect.collect { effect ->
            when (effect) {
                is Effect.ShowErrorToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Keyed on Unit, so LoadData is sent once each time the screen enters composition; a retry
    // goes through Refresh instead.
    LaunchedEffect(Unit) {
        vm.handleEvent(Event.LoadData)
    }

    ShopsScreenContent(state, shops, object : ShopsCallback {
        // Called by the retry action on the server error screen.
        override fun refresh() = vm.handleEvent(Event.Refresh)

        // ACTION_DIAL opens the dialer with the number filled in; it places no call itself
        override fun dialToShop(phone: String) =
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    })
}

/**
 * The callback has an empty default, so this content can be rendered from a state and a list
 * without a view model.
 */
@Composable
internal fun ShopsScreenContent(
    state: State,
    shops: ImmutableList<Shop>,
    callback: ShopsCallback = EmptyShopsCallback
) {
    // The header's inner paddings go to the Box, so the content is not drawn under the header.
    HeaderProvider(
        title = stringResource(R.string.shops),
    ) { paddings ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddings)
        ) {
            // The shop list is used only in the Loaded branch; the other states ignore it.
            when (state) {
                is State.Loading -> LoadingScreen()
                is State.Loaded -> ShopsMap(shops, callback)
                is State.ServerError -> ServerErrorScreen(callback::refresh)
            }
        }
    }
}

/**
 * Keeps the selected shop index locally; the map and the overlay both read and change it.
 */
@Composable
private fun ShopsMap(
    shops: ImmutableList<Shop>,
    callback: ShopsCallback
) {
    // The list keeps the order of shops, so an index found among the points is the shop's index
    val points = remember(shops) { shops.map { GeoPoint(it.latitude, it.longitude) } }
    // Keyed on shops, so a new list resets the selection to 0. For example, if index 4 was
    // selected in a list of 5 and a new list of 2 arrives, points[currentShopIndex] still stays in
    // range.
    var currentShopIndex by remember(shops) { mutableIntStateOf(0) }

    // A city with no shops leaves the area blank
    if (points.isEmpty()) return

    // The overlay is drawn after the map, so it sits on top of it.
    Box(Modifier.fillMaxSize()) {
        // A new city's shops make a new map: its placemarks are set when it is made.
        key(points) {
            // A tap is mapped to the nearest point's index, which is also the shop's index. The
            // center follows the selected shop.
            PlacemarkMap(
                modifier = Modifier.fillMaxSize(),
                center = points[currentShopIndex],
                initialPoints = points,
                initialZoom = 12.0,
                placemarkIcon = R.drawable.shop_map_point,
                placemarkScale = 0.25f,
                onSelectPoint = { currentShopIndex = points.findNearestPointIndex(it) },
            )
        }
        // Selecting a shop in the overlay changes the same index, which changes the center passed
        // to the map.
        ShopsMapOverlay(
            shops = shops,
            currentShopIndex = currentShopIndex,
            onSelect = { currentShopIndex = it },
            onClickDial = callback::dialToShop,
        )
    }
}
