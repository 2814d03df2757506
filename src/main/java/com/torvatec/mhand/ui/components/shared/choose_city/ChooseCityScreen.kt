package com.torvatec.mhand.ui.components.shared.choose_city

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.SearchField
import com.torvatec.mhand.ui.components.shared.choose_city.contract.ChooseCityContract
import com.torvatec.mhand.ui.components.shared.choose_city.contract.ChooseCityViewModel
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.MegaHandNewTheme
import com.torvatec.mhand.ui.theme.NunitoSansFont
import com.torvatec.mhand.ui.theme.typography
import kotlinx.coroutines.launch

@Composable
@Preview(showSystemUi = true)
private fun ChooseCityScreenPreview() {
    MegaHandNewTheme {
    }
}

@Composable
@Preview(widthDp = 1200, heightDp = 600, showSystemUi = true)
private fun ChooseCityScreenUpscaledPreview() {
    MegaHandNewTheme {
    }
}

@Composable
fun ChooseCityScreen(
    model: ChooseCityViewModel = hiltViewModel(),
    scrollToChosen: Boolean = true,
    onChoose: (String) -> Unit
) {
    val state by model.state.collectAsStateWithLifecycle()
    val citiesMap by model.citiesMap.collectAsState()
    val chosenLetterIndex by model.chosenCityLetterIndex.collectAsState()

    val citiesListState = rememberLazyListState()
    val letterRowState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Placeholder letter shown until the scroll effect below replaces it with the key at
    // chosenLetterIndex. That only happens when scrollToChosen is true and the map has more than
    // one key.
    var chosenLetter by remember { mutableStateOf("\u0410") }
    val uiState = ChooseCityUiState(letterRowState, citiesListState, citiesMap, chosenLetter)
    // Recreated on every recomposition. It closes over the current model, scope and list states.
    val callback = object : ChooseCityCallback {
        override fun loadCities() {
            model.handleEvent(ChooseCityContract.Event.LoadCities)
        }

        override fun onChooseCity(city: String) {
            model.handleEvent(ChooseCityContract.Event.ChooseCity(city))
            // The view model gets the choice before the caller's onChoose runs.
            onChoose(city)
        }

        override fun onSearchQueryChange(query: String) {
            model.handleEvent(ChooseCityContract.Event.SearchCity(query))
        }

        override fun onChooseLetter(index: Int, letter: String) {
            chosenLetter = letter
            scope.launch {
                // index is the key index from itemsIndexed, which matches the LazyColumn item
                // index. The highlighted letter updates at once, before the animated scroll
                // finishes.
                citiesListState.animateScrollToItem(index)
            }
        }

    }
    // Runs once per entry into composition. Loading also triggers loadCities from Content.
    LaunchedEffect(Unit) { model.handleEvent(ChooseCityContract.Event.LoadCities) }
    if (scrollToChosen) {
        // Reruns whenever chosenLetterIndex changes. It reads citiesMap as captured at that
        // composition, so the index must lie within its keys or toList()[index] throws.
        LaunchedEffect(Unit, chosenLetterIndex) {
            if (citiesMap.keys.isEmpty()) return@LaunchedEffect
            // A single-key map never moves the lists or the chosen letter.
            if (citiesMap.keys.size > 1) {
                chosenLetter = citiesMap.keys.toList()[chosenLetterIndex]
                // LazyColumn emits exactly one item per key, so a key index is also its item index
                // in the cities list.
                citiesListState.animateScrollToItem(chosenLetterIndex)
                // The letter row has an empty leading item, so this row index lands one item
                // before the letter with the same key index.
                letterRowState.scrollToItem(chosenLetterIndex)
            }
        }
    }
    Content(state = state, uiState, callback)
}

@Composable
fun Content(
    state: ChooseCityContract.State,
    uiState: ChooseCityUiState,
    callback: ChooseCityCallback = EmptyChooseCityCallback
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SearchField(
            Modifier.padding(horizontal = 10.dp),
            placeholder = stringResource(R.string.search_by_name)
        ) {
            callback.onSearchQueryChange(it)
        }
        when (state) {
            is ChooseCityContract.State.Loading -> {
                LoadingScreen()
                // Sends LoadCities on every composition while the state stays Loading, alongside
                // the one-time request from ChooseCityScreen.
                callback.loadCities()
            }

            is ChooseCityContract.State.Loaded -> {
                CitiesList(
                    uiState = uiState,
                    onChooseLetter = {
                        callback.onChooseLetter(it.first, it.second)
                    },
                    onChoose = {
                        callback.onChooseCity(it)
                    }
                )
            }

            is ChooseCityContract.State.NetworkError -> {
                NoInternetConnectionScreen(
                    click = callback::loadCities
                )
            }

            else -> {}
        }

    }
}

@Composable
private fun CitiesList(
    uiState: ChooseCityUiState,
    onChooseLetter: (Pair<Int, String>) -> Unit,
    onChoose: (String) -> Unit
) {
    LazyRow(
        state = uiState.letterListState,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This empty item shifts every letter's row position by one. onChooseLetter still receives
        // the key index, which is what the cities list expects.
        item { }
        itemsIndexed(uiState.citiesMap.keys.toList()) { index, key ->
            Column(
                modifier = Modifier.clickable { onChooseLetter(Pair(index, key)) },
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = key,
                    style = typography.labelMedium,
                    color = Colors.graphite
                )
                AnimatedVisibility(key == uiState.chosenLetter) {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(RoundedCornerShape(100))
                            .background(Colors.orange)
                    )
                }
            }
        }
        item { }
    }
    LazyColumn(
        modifier = Modifier,
        state = uiState.citiesListState
    ) {
        items(uiState.citiesMap.keys.toList()) { key ->
            uiState.citiesMap[key]?.let {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Empty groups still occupy a zero-height LazyColumn item. This keeps item
                    // indices aligned with key indices for animateScrollToItem.
                    if (it.isEmpty()) return@Column
                    Text(
                        text = key,
                        style = TextStyle(fontFamily = NunitoSansFont,
                            fontSize = 30.sp,
                            color = Colors.graphite.copy(alpha = 0.5f),
                            fontWeight = FontWeight.Normal),
                        modifier = Modifier.padding(horizontal = 10.dp)
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Colors.graphite.copy(alpha = 0.05f)
                    )
                    it.forEach {
                        CityItem(
                            title = it.name,
                            chosen = it.chosen,
                            loyalityAvailable = it.loyalityAvailable,
                            onClick = {
                                onChoose(it.name)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CityItem(
    title: String,
    chosen: Boolean,
    loyalityAvailable: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the title text is clickable, with no ripple. It takes 70% of the row width,
            // leaving room for the loyalty icon at the end.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth(fraction = .7f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    ),
                style = typography.labelMedium.copy(
                    color = if (chosen) Colors.graphite else Colors.graphite.copy(alpha = .6f)
                )
            )
            // The icon follows the same dimming rule as the title: full colour only for the chosen
            // city.
            if (loyalityAvailable) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_card),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    tint = if (!chosen) Colors.graphite.copy(alpha = .5f) else Colors.graphite
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Colors.graphite.copy(alpha = .05f)
        )
    }
}
