/*
 * Draws a full-screen page for choosing a pick-up point: a back header, the city and point picker,
 * and a confirm button. The page keeps no state of its own. City and point changes go straight to
 * the caller. Both the header and the button call onBackClick, so confirming only closes the page
 * with the point already chosen.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui.components.delivery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.TurnBackHeader
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The pick-up points of a city on the map over the checkout form; the point chosen stays chosen
 * when the map is closed.
 */
@Composable
fun MapViewScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    points: List<PickupPoint>,
    city: String,
    selectedPoint: PickupPoint,
    changeCity: (String) -> Unit,
    changeSelectedPoint: (PickupPoint) -> Unit,
) {
    // The whole column scrolls, so the button stays reachable below a long list of points.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = MaterialTheme.spacers.extraLarge)
    ) {
        TurnBackHeader(label = stringResource(R.string.option_pickup_point), onBack = onBackClick)
        Spacer(Modifier.height(MaterialTheme.spacers.medium))
        PickUpPoint(
            points = points,
            city = city,
            selectedPoint = selectedPoint,
            onChangeCity = changeCity,
            onSelectPoint = changeSelectedPoint
        )
        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))
        // The button is disabled while the city has no points; the page can then be left only
        // through the header.
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.choose),
            enabled = points.isNotEmpty(),
            onClick = onBackClick
        )
        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))
    }
}
