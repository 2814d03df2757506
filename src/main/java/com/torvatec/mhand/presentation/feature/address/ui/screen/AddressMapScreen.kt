/*
 * Shows a map around a city, lets the user tap a spot, turns that spot into an address text and
 * hands it back split into parts. The screen first sends the city (or a request for the user's
 * default city) to the view model. When the view model's resolved city changes, it is geocoded
 * into an initial map point. Each tap stores a point that is reverse-geocoded, and the first match
 * goes back as a guessed address. The view model's state, initial point and address flows drive
 * the content, and the map with its buttons appears only in the Loaded state.
 */
package com.torvatec.mhand.presentation.feature.address.ui.screen

import android.location.Geocoder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.feature.checkout.model.MapPoint
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.address.ui.screen.overlay.MapTapOverlay
import com.torvatec.mhand.presentation.feature.address.ui.screen.overlay.PointTapCallback
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapContract
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel
import com.torvatec.mhand.presentation.feature.address.viewmodel.model.AddressMapResult
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.map.BaseOSMMap
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.maps.getScaledMarkerDrawable
import com.torvatec.mhand.presentation.utils.maps.toGeoPoint
import com.torvatec.mhand.presentation.utils.maps.toMapPoint
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun AddressMapScreen(
    model: AddressMapViewModel = hiltViewModel(),
    city: String,
    onSelect: (AddressMapResult) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered without keys, so one Russian-locale geocoder serves both lookup effects for as
    // long as this screen stays in composition.
    val geocoder = remember { Geocoder(context, Locale.forLanguageTag("ru")) }

    val state = model.state.collectAsStateWithLifecycle().value
    val initialPoint = model.initialPoint.collectAsState().value
    val address = model.address.collectAsState().value

    // Keyed on Unit, so it runs once on first composition. An empty city string asks the view
    // model for the user's default city instead of setting one.
    LaunchedEffect(Unit) {
        model.handleEvent(
            if (city.isNotEmpty()) {
                AddressMapContract.Event
                    .SetCity(city)
            } else {
                AddressMapContract.Event.
                SetUserDefaultCity
            }
        )
    }

    val resolvedCity = model.city.collectAsState().value
    // This reruns each time the resolved city changes. If the city is empty or the geocoder finds
    // no match or cannot be reached, no initial point is sent. The lookup runs off the main thread.
    LaunchedEffect(resolvedCity) {
        if (resolvedCity.isEmpty()) return@LaunchedEffect
        val cityLatLon =
            geocode { geocoder.getFromLocationName(resolvedCity, 1) }
                ?.firstOrNull() ?: return@LaunchedEffect
        model.handleEvent(
            AddressMapContract.Event.SetInitialPoint(
                MapPoint(
                    cityLatLon.latitude,
                    cityLatLon.longitude
                )
            )
        )
    }

    // Starts at (0.0, 0.0), which the check below rejects, so nothing is reverse-geocoded until
    // the first tap stores a real point.
    var pointToGeocode by remember { mutableStateOf(MapPoint(0.0, 0.0)) }
    LaunchedEffect(pointToGeocode) {
        // Any point with a latitude or longitude of zero or below is not looked up. For example,
        // (55.75, 37.61) is looked up, but (55.75, -0.12) sends nothing.
        if (pointToGeocode.latitude <= 0 || pointToGeocode.longitude <= 0) return@LaunchedEffect
        val addressFromPoint = geocode {
            geocoder.getFromLocation(
                pointToGeocode.latitude,
                pointToGeocode.longitude,
                1
            )
        }?.firstOrNull() ?: return@LaunchedEffect
        // Only the first geocoder result is passed on. A null or empty result, or an unreachable
        // geocoder, sends no event.
        model.handleEvent(AddressMapContract.Event.ConsumeGuessedAddress(addressFromPoint))
    }

    // convertToAddress only writes pointToGeocode. The changed key restarts the reverse-geocoding
    // effect above, and the view model later replies through its address flow.
    AddressMapContent(
        state = state,
        point = initialPoint,
        address = address,
        onSave = onSelect,
        convertToAddress = { pointToGeocode = it },
        onBack = onBack
    )
}

/**
 * Runs a blocking geocoder lookup off the main thread; a geocoder that cannot be reached finds
 * nothing.
 */
private suspend fun <T> geocode(lookup: () -> T?): T? =
    try {
        // Only IOException becomes null. Any other exception thrown by the lookup, such as the
        // geocoder's IllegalArgumentException for out-of-range coordinates, reaches the calling
        // effect.
        withContext(Dispatchers.IO) { lookup() }
    } catch (e: IOException) {
        null
    }

@Composable
private fun AddressMapContent(
    state: AddressMapContract.State,
    point: MapPoint,
    address: String,
    onSave: (AddressMapResult) -> Unit,
    convertToAddress: (MapPoint) -> Unit,
    onBack: () -> Unit,
) {
    // Splits the address on commas into fixed positions, and any missing position becomes "". For
    // example, "12, 3, Main St, Springfield" gives building "12", house "3", street "Main St",
    // city "Springfield". "12, Main St" gives house "Main St" and empty street and city, and parts
    // after the fourth are dropped. It is recomputed only when the address text changes.
    val parsedAddress = remember(address) {
        address
            .trim()
            .split(',')
            .map { it.trim() }
            .let {
                AddressMapResult(
                    buildingNumber = it.getOrElse(0) { "" },
                    house = it.getOrElse(1) { "" },
                    street = it.getOrElse(2) { "" },
                    city = it.getOrElse(3) { "" }
                )
            }
    }
    HeaderProvider(
        title = stringResource(R.string.address_map_heading),
        onBack = onBack
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // The map and buttons appear only in Loaded. InitialPointLoading shows a spinner, and
            // any other state leaves the box empty.
            when (state) {
                is AddressMapContract.State.InitialPointLoading -> {
                    LoadingScreen()
                }

                is AddressMapContract.State.Loaded -> {
                    // Saving reports the parsed result first and then calls onBack, so the screen
                    // closes right after a selection. The keys refresh the lambda whenever the
                    // parsed address changes.
                    val onSaveAndBack = remember(onSave, parsedAddress, onBack) {
                        {
                            onSave(parsedAddress)
                            onBack()
                        }
                    }
                    Content(
                        point = point,
                        address = address,
                        convertToAddress = convertToAddress,
                        onSave = onSaveAndBack,
                        onBack = onBack
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun BoxScope.Content(
    point: MapPoint,
    address: String,
    convertToAddress: (MapPoint) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
) {
    // Seeded once from point. Later changes to point do not reset it while Content stays composed,
    // so after the first tap the marker follows the user's taps.
    var currentPoint by remember { mutableStateOf(point) }

    // A tap moves the local point and also triggers reverse geocoding, so the marker and the
    // address text update together.
    val onPointChange = remember(convertToAddress) {
        { newPoint: MapPoint ->
            currentPoint = newPoint
            convertToAddress(newPoint)
        }
    }

    Map(point = currentPoint, onChoose = onPointChange)

    Column(
        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shows the raw address text, while the parsed parts are used only when saving.
        AddressCard(address = address)
        Actions(
            enableSaveButton = address.isNotEmpty() && !address.contains("null"),
            onCancel = onBack,
            onSave = onSave
        )
    }
}

@Composable
private fun Map(point: MapPoint, onChoose: (MapPoint) -> Unit) {
    val context = LocalContext.current
    val resources = context.resources
    // Built once at 8% of the pin drawable's size and reused by the overlay.
    val scaledMarkerDrawable = remember {
        resources.getScaledMarkerDrawable(
            drawableRes = R.drawable.location_pin,
            scale = 0.08f
        )
    }
    // Remembered without keys, so it keeps calling the onChoose captured on first composition.
    val onPointTap = remember {
        PointTapCallback { geoTapPoint ->
            val mapPoint = geoTapPoint.toMapPoint()
            onChoose(mapPoint)
        }
    }

    // One overlay instance is created and added to the map's overlays when the map is created.
    val overlay =
        remember {
            MapTapOverlay(
                pin = scaledMarkerDrawable,
                onTap = onPointTap
            )
        }
    // Recomputed when point changes, but it is applied as the centre only inside onMapCreated.
    val geoPoint = remember(point) { point.toGeoPoint() }

    // On creation, the map zooms to level 16, centres on the current point and attaches the tap
    // overlay. Nothing is cleaned up on disposal.
    BaseOSMMap(
        modifier = Modifier.fillMaxSize(),
        onMapCreated = {
            val controller = it.controller
            controller.setZoom(16.0)
            controller.setCenter(geoPoint)
            it.overlays.add(overlay)
        },
        onMapDisposed = {}
    )
}

@Composable
private fun AddressCard(address: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacers.medium)
            .background(
                color = MaterialTheme.colorScheme.onSecondary,
                shape = MaterialTheme.shapes.extraLarge
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = address,
            modifier = Modifier.padding(MaterialTheme.spacers.extraLarge),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

@Composable
private fun Actions(
    enableSaveButton: Boolean,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.onSecondary,
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacers.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The two buttons each take half of the row's weight, with a medium spacer between
            // them.
            Button(
                modifier = Modifier.weight(.5f),
                text = stringResource(R.string.cancel),
                backgroundColor = Color.Transparent,
                borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = .1f),
                onClick = onCancel
            )
            Spacer(Modifier.width(MaterialTheme.spacers.medium))

            // The proceed button is the only control that can be disabled, following
            // enableSaveButton from Content.
            Button(
                modifier = Modifier.weight(.5f),
                text = stringResource(R.string.proceed),
                textColor = ColorTokens.Graphite,
                backgroundColor = ColorTokens.Sunflower,
                enabled = enableSaveButton,
                onClick = onSave
            )
        }
    }
}
