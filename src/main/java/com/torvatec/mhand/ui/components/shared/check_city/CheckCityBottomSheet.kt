package com.torvatec.mhand.ui.components.shared.check_city

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.mhand.R
import com.torvatec.mhand.localNavController
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.components.shared.button.OutlinedButton
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.UserLocationManager
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CheckCityLayout(
    vm: CheckCityViewModel = hiltViewModel(),
    content: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val navController = localNavController.current
    val pref: SharedPreferences = context.getSharedPreferences(
        "main", Context.MODE_PRIVATE
    )

    val manager = UserLocationManager(context)

    val bottomSheetEnabledState = vm.bottomSheetEnabled.collectAsState()

    val cityState = vm.city.collectAsState()

    // With partial expansion skipped, the sheet opens and hides in a single step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val permissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)

    // collectLatest cancels handling of a stale name when a newer one arrives. Only a non-empty
    // name is saved, and the location listener is then stopped, so a single fix decides the city.
    LaunchedEffect(key1 = manager.cityName) {
        manager.cityName.collectLatest { name ->
            if (name != "") {
                vm.transliterateAndSaveCity(name)
                manager.disableLocationListener()
            }
        }
    }

    LaunchedEffect(key1 = Unit) {
        // A city already stored under "city" in the "main" preferences skips location lookup and
        // the permission prompt. Keyed on Unit, this check runs once per entry into composition.
        if (pref.getString("city", null) != null) return@LaunchedEffect

        if (permissionState.status.isGranted) manager.getLocationAndGeocode()
        else permissionState.launchPermissionRequest()
    }

    content()

    // City picked on the choose-city screen comes back through the saved state handle
    val chooseCityState = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>("city")
        ?.observeAsState()

    // The key is removed after saving so later recompositions don't save the same result again.
    chooseCityState?.value?.let {
        vm.saveCity(it)
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.remove<String>("city")
    }

    if (bottomSheetEnabledState.value) {
        // A swipe or outside tap has already hidden the sheet, so dismissal only needs to clear
        // the flag.
        ModalBottomSheet(
            onDismissRequest = vm::disableBottomSheet,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        ) {
            CheckCityBottomSheet(
                city = cityState.value,
                onConfirm = { hideBottomSheet(coroutineScope, sheetState, vm) },
                onClickChooseAnother = {
                    hideBottomSheet(coroutineScope, sheetState, vm)
                    navController.navigate(
                        NavDestination.Scaffold.ChooseCity()
                            .route
                    )
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun hideBottomSheet(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    model: CheckCityViewModel
) {
    // Hide first and clear the flag only after the animation ends. Clearing it first would remove
    // the sheet from composition mid-animation, so it would vanish instead of sliding down.
    coroutineScope.launch {
        sheetState.hide()
        model.disableBottomSheet()
    }
}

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
            .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
            .offset(y = (-10).dp)
    ) {
        Text(
            text = city,
            style = typography.headlineMedium
        )
        Text(
            text = stringResource(id = R.string.confirm_city_title),
            style = typography.labelMedium.copy(
                color = Colors.graphite.copy(alpha = 0.4f)
            )
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            FilledButton(
                text = stringResource(id = R.string.confirm_city_correct),
                modifier = Modifier
                    .fillMaxWidth(0.4775f)
                    .height(45.dp),
                onClick = onConfirm
            )
            OutlinedButton(
                text = stringResource(id = R.string.confirm_city_choose_another),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                onClick = onClickChooseAnother
            )
        }
    }
}
