/*
 * Calls Content in the Loaded state with the demo city map and a fixed selected letter, so this
 * screen can be built without loading any data.
 */
package com.torvatec.mhand.ui.components.shared.choose_city

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.torvatec.domain.model.main.demoCitiesMap
import com.torvatec.mhand.ui.components.shared.choose_city.contract.ChooseCityContract

@Composable
private fun ChooseCityScreenPreview2() {
    Content(
        state = ChooseCityContract.State.Loaded,
        uiState = ChooseCityUiState(
            citiesLazyListState = rememberLazyListState(),
            citiesLetterLazyListState = rememberLazyListState(),
            citiesMap = demoCitiesMap,
            selectedLetter = "А"
        )
    )
}
