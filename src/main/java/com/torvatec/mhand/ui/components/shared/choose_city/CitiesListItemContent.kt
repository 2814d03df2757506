/*
 * Draws one entry of a lazy list: the group name at the given index as a headline, then one city
 * row for each city stored under that name in uiState.citiesMap. The class is itself a composable
 * function over LazyItemScope and an index, so an instance can stand in for an item content
 * lambda. Clicks reach onChoose through a remembered CityClickHandler.
 */
package com.torvatec.mhand.ui.components.shared.choose_city

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvatec.domain.model.main.City
import com.torvatec.mhand.ui.theme.typography

class CitiesListItemContent(
    private val items: List<String>,
    private val uiState: ChooseCityUiState,
    private val onChoose: (City) -> Unit,
    @Suppress("UNUSED_PARAMETER") dirty: Int
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    @Suppress("ASSIGNED_VALUE_IS_NEVER_READ", "ComplexCondition", "ComplexRedundantLet", "NAME_SHADOWING", "NestedLambdaShadowedImplicitParameter", "ReplaceNotNullAssertionWithElvisReturn", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_EXPRESSION", "UNUSED_VALUE", "detekt:UnusedUnaryOperator", "detekt:UnusedPrivateMember")
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, and each name in items must be a key of citiesMap, or
        // the !! calls below throw.
        val item = items[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item,
                style = typography.headlineMedium
            )

            // With 3 cities this runs i = 0, 1, 2; an empty list gives the range 0..-1, so no rows
            // are drawn.
            for (i in 0..uiState.citiesMap[item]!!.size - 1) {
                // The State object is kept across recompositions, and its value is set to the
                // current city each time.
                val city = rememberUpdatedState(uiState.citiesMap[item]!![i])
                val name = city.value.name
                val chosen = city.value.chosen
                val loyalityAvailable = city.value.loyalityAvailable

                // Keyed on the state holder so the handler always reads the latest city
                val onClick = remember(onChoose, city) { CityClickHandler(onChoose, city) }

                // All three values come from the same read of city.value.
                CityItem(name, chosen, loyalityAvailable, onClick)
            }
        }
    }
}
