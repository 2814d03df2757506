/*
 * Shows the delivery city picker from three flows of DeliveryCityViewModel: state, query and
 * cities. Each keystroke goes to the view model as UpdateSearchQuery, and the field shows the
 * query the view model holds. The area below shows a loader, a no-internet screen with reload, or
 * the list of cities. Tapping a city passes its name to onClickItem; the modal doesn't close
 * itself.
 */
package com.torvatec.mhand.presentation.feature.deliveryCity.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityContract
import com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityViewModel
import com.torvatec.mhand.presentation.feature.shared.link.HighLink
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingIndicator
import com.torvatec.mhand.presentation.feature.shared.screen.NoInternetConnectionScreen
import com.torvatec.mhand.presentation.feature.shared.text.SearchField
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The cities the shop delivers to, searched by name; a tap reports the city.
 */
@Composable
fun DeliveryCityModal(
    modifier: Modifier = Modifier,
    vm: DeliveryCityViewModel = hiltViewModel(),
    onClickItem: (String) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val state by vm.state.collectAsStateWithLifecycle()
    // The field has no local state, so what it shows is whatever the view model last set.
    val query by vm.query.collectAsStateWithLifecycle()
    val cities by vm.cities.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.choose_city_title),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineMedium
        )
        SearchField(
            modifier = Modifier.fillMaxWidth(),
            query = query,
            placeholder = stringResource(R.string.city),
            onValueChange = { vm.setEvent(DeliveryCityContract.Event.UpdateSearchQuery(it)) }
        )
        // Its height is 70% of the height available, and the list scrolls inside that.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(.7f),
            contentAlignment = Alignment.TopCenter
        ) {
            // Each State has its own branch; a new State needs one here.
            when (state) {
                DeliveryCityContract.State.Loading -> LoadingIndicator()
                // Reload sends the current query again through the search event, not a separate
                // retry event.
                DeliveryCityContract.State.NetworkError -> NoInternetConnectionScreen(
                    onReload = { vm.setEvent(DeliveryCityContract.Event.UpdateSearchQuery(query)) }
                )

                DeliveryCityContract.State.Loaded -> LazyColumn(Modifier.fillMaxWidth()) {
                    // Items have no key, so they are tracked by position.
                    items(cities) { city ->
                        HighLink(text = city, enableIcon = false) { onClickItem(city) }
                    }
                }
            }
        }
    }
}
