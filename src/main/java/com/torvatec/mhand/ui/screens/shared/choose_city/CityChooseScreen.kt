/*
 * Shows a white back header above a city picker in a full-height column. Picking a city stores it,
 * together with the incoming bundle, in the saved state of the screen below on the navigation
 * stack, then pops back to that screen.
 */
package com.torvatec.mhand.ui.screens.shared.choose_city

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.ui.components.shared.TurnBackHeader
import com.torvatec.mhand.ui.components.shared.choose_city.ChooseCityScreen

@Composable
fun CityChooseScreen(bundle: String) {
    val navController = LocalNavController.current

    Column (modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Going back from the header writes nothing into the previous entry's saved state.
        TurnBackHeader(modifier = Modifier.background(Color.White), title = stringResource(R.string.city_choose_screen_label), turnBack = {
            navController.popBackStack()
        })
        // Hands the chosen city and the caller's bundle back to the previous screen
        ChooseCityScreen(showCancel = false, onChoosen = { city ->
            navController.previousBackStackEntry?.savedStateHandle?.set("city", city)
            navController.previousBackStackEntry?.savedStateHandle?.set("bundle", bundle)
            navController.popBackStack()
        })
    }
}
