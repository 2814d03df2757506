/*
 * Renders a city picker: a search field over a horizontal strip of letter keys and a vertical list
 * of cities grouped by those keys, with loading and no-connection states in between.
 * ChooseCityScreen collects the view model's state, grouped city map and chosen letter index, then
 * turns user actions into view model events through a ChooseCityCallback. Content picks what to
 * show from the state, and CitiesList draws the strip and the groups from the same key order.
 * Because of that shared order, a key's position in the strip equals the item index of its group
 * in the list, which is what letter taps and the scroll-control effect use to scroll.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.chooseCity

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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import com.torvatec.domain.feature.home.model.City
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.screen.NoInternetConnectionScreen
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityContract
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityViewModel
import com.torvatec.mhand.presentation.feature.shared.text.SearchField
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import kotlinx.coroutines.launch

/**
 * Both previews wrap an empty body in the theme, so they render only a blank screen.
 */
@Composable
@Preview(showSystemUi = true)
private fun ChooseCityScreenPreview() {
    MegahandTheme {
    }
}

/**
 * Same empty preview on a larger landscape canvas.
 */
@Composable
@Preview(widthDp = 1200, heightDp = 600, showSystemUi = true)
private fun ChooseCityScreenUpscaledPreview() {
    MegahandTheme {
    }
}

/**
 * Uses a Hilt view model unless one is passed in. When isScrollControlled is true, the view
 * model's chosen letter index also drives the letter marker and both scroll positions.
 * onCitySelected runs after the view model has been told of the choice.
 */
@Composable
fun ChooseCityScreen(
    modifier: Modifier = Modifier,
    model: ChooseCityViewModel = hiltViewModel(),
    isScrollControlled: Boolean = true,
    onCitySelected: (String) -> Unit
) {
    // Only the screen state is collected with lifecycle awareness; the map and letter index are
    // collected for as long as the screen is composed.
    val state by model.state.collectAsStateWithLifecycle()
    val citiesMap by model.citiesMap.collectAsState()
    val chosenLetterIndex by model.chosenCityLetterIndex.collectAsState()

    val citiesListState = rememberLazyListState()
    val letterRowState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Local marker for the letter strip; it is changed by letter taps and by the scroll-control
    // effect, not by the view model.
    var chosenLetter by remember { mutableStateOf("\u0410") }
    // A new holder is built on each recomposition, so CitiesList always sees the latest map and
    // marker.
    val uiState = ChooseCityUiState(letterRowState, citiesListState, citiesMap, chosenLetter)
    // Rebuilt on every recomposition; each method forwards to the view model or to the local list
    // states.
    val callback = object : ChooseCityCallback {
        override fun loadCities() {
            model.handleEvent(ChooseCityContract.Event.LoadCities)
        }

        override fun onChooseCity(city: String) {
            model.handleEvent(ChooseCityContract.Event.ChooseCity(city))
            // The view model hears the event first, then the caller's callback runs.
            onCitySelected(city)
        }

        override fun onSearchQueryChange(query: String) {
            model.handleEvent(ChooseCityContract.Event.SearchCity(query))
        }

        // index is the key's position in the map's key list, which is also the item index of that
        // key's group in the city list, so the list scrolls straight to it. The letter strip is
        // not scrolled here.
        override fun onChooseLetter(index: Int, letter: String) {
            chosenLetter = letter
            scope.launch {
                citiesListState.animateScrollToItem(index)
            }
        }

    }
    // Runs once per entry into composition, where the search field starts empty. Loading also
    // triggers loadCities from Content.
    LaunchedEffect(Unit) {
        model.handleEvent(ChooseCityContract.Event.SearchCity(""))
        model.handleEvent(ChooseCityContract.Event.LoadCities)
    }
    if (isScrollControlled) {
        // Restarts each time the view model's letter index changes. It reads the map captured when
        // it starts, so a map change alone does not rerun it.
        LaunchedEffect(Unit, chosenLetterIndex) {
            if (citiesMap.keys.isEmpty()) return@LaunchedEffect
            // With a single key there is nothing to move between, so nothing happens. For keys [A,
            // B, C] and index 2, the marker moves to C and the list animates to item 2, C's group.
            if (citiesMap.keys.size > 1) {
                chosenLetter = citiesMap.keys.toList()[chosenLetterIndex]
                citiesListState.animateScrollToItem(chosenLetterIndex)
                // Jumps without animation; the strip's leading empty item sits at position 0 ahead
                // of the first key.
                letterRowState.scrollToItem(chosenLetterIndex)
            }
        }
    }
    Content(modifier, state = state, uiState, callback)
}

/**
 * Bundles the two list scroll states, the grouped cities and the marked letter so CitiesList takes
 * one argument; the map's key order sets both the strip order and the list order.
 */
class ChooseCityUiState(
    val letterListState: LazyListState,
    val citiesListState: LazyListState,
    val citiesMap: Map<String, List<City>>,
    val chosenLetter: String,
)

@Composable
private fun Content(
    modifier: Modifier,
    state: ChooseCityContract.State,
    uiState: ChooseCityUiState,
    callback: ChooseCityCallback
) {
    // Holds the typed query, since the search field shows only what it is given.
    var query by remember { mutableStateOf("") }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The field shows the local query and, on each change, both stores it and sends a search
        // event.
        SearchField(
            Modifier.padding(horizontal = 10.dp),
            query = query,
            placeholder = stringResource(R.string.search_by_name)
        ) {
            query = it
            callback.onSearchQueryChange(it)
        }
        // Loading calls loadCities during composition, so every composition in this state sends
        // another LoadCities event. States other than these three show nothing below the search
        // field.
        when (state) {
            is ChooseCityContract.State.Loading -> {
                LoadingScreen()
                callback.loadCities()
            }

            is ChooseCityContract.State.Loaded -> {
                // Letter taps arrive as a (position, key) pair and are split back into the
                // callback's two arguments.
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
                    onReload = callback::loadCities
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
    // Letter strip; the empty items at each end take part in the 10dp spacing.
    LazyRow(
        state = uiState.letterListState,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item { }
        itemsIndexed(uiState.citiesMap.keys.toList()) { index, key ->
            Column(
                modifier = Modifier.clickable { onChooseLetter(Pair(index, key)) },
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = key,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.secondary
                )
                // The dot appears, with the default enter and exit animation, only under the key
                // equal to the marked letter.
                AnimatedVisibility(key == uiState.chosenLetter) {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(RoundedCornerShape(100))
                            .background(MaterialTheme.colorScheme.primary)
                    )
                }
            }
        }
        item { }
    }
    // Exactly one lazy item per key, in key order, which keeps scroll indexes equal to key
    // positions.
    LazyColumn(
        modifier = Modifier,
        state = uiState.citiesListState
    ) {
        items(uiState.citiesMap.keys.toList()) { key ->
            uiState.citiesMap[key]?.let {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // An empty group still occupies its item but draws no header or divider, so
                    // later indexes stay aligned.
                    if (it.isEmpty()) return@Column
                    Text(
                        text = key,
                        style = TextStyle(fontSize = 30.sp,
                            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                            fontWeight = FontWeight.Normal),
                        modifier = Modifier.padding(horizontal = 10.dp)
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f)
                    )
                    // Only the city name reaches onChoose; chosen and loyalityAvailable only
                    // change how the row looks.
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

/**
 * One city row: the name, an optional card icon when loyalityAvailable is true, and a faint
 * divider beneath.
 */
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
            // Only the text, limited to 70% of the row width, is clickable, and it shows no
            // ripple; the rest of the row does not react to taps.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth(fraction = .7f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    ),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = if (chosen) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.secondary.copy(alpha = .6f)
                )
            )
            // When not chosen, the icon is tinted at 50% opacity, otherwise at full secondary
            // color.
            if (loyalityAvailable) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_card),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    tint = if (!chosen) MaterialTheme.colorScheme.secondary.copy(alpha = .5f) else MaterialTheme.colorScheme.secondary
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = .05f)
        )
    }
}
