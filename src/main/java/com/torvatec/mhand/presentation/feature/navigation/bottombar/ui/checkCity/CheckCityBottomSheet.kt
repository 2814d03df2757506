/*
 * Shows a bottom sheet that lets the user confirm or replace their city, using the device position
 * when the city is unknown. CheckCityLayout reads three flows from the view model and sends it one
 * CheckCity event on entry. While the state is CityUnknown, it asks for fine location permission,
 * then calls findCityName on the IO dispatcher and sends any name it finds as
 * TransliterateAndSaveCity. The view model's bottomSheetEnabled flag controls the confirm sheet,
 * while a local flag controls the chooser sheet, whose pick is sent as SaveCity.
 * CheckCityBottomSheet only draws the UI and hands both clicks back to its caller.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.chooseCity.ChooseCityModal
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * With no city stored yet, the device location names one; the sheet then asks to confirm it or
 * to choose another.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CheckCityLayout(
    vm: CheckCityViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by vm.state.collectAsStateWithLifecycle()
    val bottomSheetEnabled by vm.bottomSheetEnabled.collectAsState()
    val city by vm.city.collectAsState()
    // Kept with remember, not in the view model, so an open chooser is lost when the composable
    // leaves composition or the activity is recreated.
    var chooseCityVisible by remember { mutableStateOf(false) }

    val permissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)

    // Keyed on Unit, so it runs once each time this layout enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { vm.handleEvent(CheckCityContract.Event.CheckCity) }

    // Rerun when the permission is granted, so the lookup follows the answer to the request. The
    // lookup runs off the main thread.
    LaunchedEffect(state, permissionState.status.isGranted) {
        // Because state is a key, any later change back to CityUnknown starts the effect again.
        if (state != CheckCityContract.State.CityUnknown) return@LaunchedEffect
        if (!permissionState.status.isGranted) {
            // The request does not wait for an answer. If the user denies it, the granted key
            // stays false, so no new request is made until state changes.
            permissionState.launchPermissionRequest()
            return@LaunchedEffect
        }
        // A null name sends no event, so state stays CityUnknown and nothing retries until a key
        // changes.
        withContext(Dispatchers.IO) { findCityName(context) }
            ?.let { vm.handleEvent(CheckCityContract.Event.TransliterateAndSaveCity(it)) }
    }

    // Dismissing the sheet sends DisableBottomSheet, while Confirm only calls hide, so clearing
    // the flag depends on how hide leads to the dismiss callback.
    if (bottomSheetEnabled) {
        MhandModalBottomSheet(
            onDismissRequest = { vm.handleEvent(CheckCityContract.Event.DisableBottomSheet) }
        ) { hide ->
            CheckCityBottomSheet(
                city = city,
                onConfirm = hide,
                onClickChooseAnother = {
                    chooseCityVisible = true
                    hide()
                }
            )
        }
    }

    // The flag is set before hide() in the confirm sheet, so the chooser is already requested
    // while the first sheet closes.
    if (chooseCityVisible) {
        MhandModalBottomSheet(onDismissRequest = { chooseCityVisible = false }) { hide ->
            ChooseCityModal(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                onDismiss = hide,
                onChoose = {
                    vm.handleEvent(CheckCityContract.Event.SaveCity(it))
                    hide()
                }
            )
        }
    }
}

/**
 * The locality of the last known position, or null when there is none or it cannot be named.
 */
@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
private fun findCityName(context: Context): String? {
    // The safe cast returns null instead of throwing if the service is missing.
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    // Only enabled providers are checked, in the order the manager returns them, and the first
    // cached fix wins. No new fix is requested, so a device with no cached position gives null.
    val location = manager.getProviders(true)
        .firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return null
    // Geocoder lookup blocks and may throw, for example when no geocoding backend or network is
    // available. runCatching turns that into null, and only the first of at most one result is
    // read.
    return runCatching {
        Geocoder(context, Locale.forLanguageTag("ru"))
            .getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.locality
    }.getOrNull()
}

/**
 * Stateless content of the confirm sheet. It shows the city, a prompt and two actions.
 */
@Composable
fun CheckCityBottomSheet(
    city: String,
    onConfirm: () -> Unit,
    onClickChooseAnother: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .modalBottomSheetPadding()
    ) {
        Text(
            text = city,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = stringResource(id = R.string.confirm_city_title),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
            style = MaterialTheme.typography.bodyMedium
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // This takes 47.75% of the row width. The next button's fillMaxWidth then takes the
            // width left after the 15 dp gap.
            Button(
                text = stringResource(id = R.string.confirm_city_correct),
                modifier = Modifier.fillMaxWidth(0.4775f),
                textColor = ColorTokens.Graphite,
                onClick = onConfirm
            )
            Button(
                text = stringResource(id = R.string.confirm_city_choose_another),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = Color.Transparent,
                borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = .1f),
                textColor = MaterialTheme.colorScheme.secondary,
                onClick = onClickChooseAnother
            )
        }
    }
}
