/*
 * Renders the pickup-point delivery section of checkout: a city field with a chooser sheet, then
 * either a map of pickup points or an empty-state message. The city and selected point come from
 * the caller, and changes go back through onChangeCity and onSelectPoint. Only the sheet's
 * visibility is held here. Typing in the field and choosing in the sheet both report the city
 * through onChangeCity. A map tap is resolved to an index into points, and that entry is passed to
 * onSelectPoint.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui.components.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.chooseCity.ChooseCityModal
import com.torvatec.mhand.presentation.feature.shared.map.PlacemarkMap
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.feature.shared.text.TrailingButtonTextField
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.maps.findNearestPointIndex
import com.torvatec.mhand.presentation.utils.maps.toGeoPoint

/**
 * selectedPoint is required even when points is empty, but it is only read when the list is
 * non-empty.
 */
@Composable
fun PickUpPoint(
	points: List<PickupPoint>,
	city: String,
	selectedPoint: PickupPoint,
	onChangeCity: (String) -> Unit,
	onSelectPoint: (point: PickupPoint) -> Unit,
) {

	// Kept with remember, not rememberSaveable, so an open sheet is not restored after the
	// composable is recreated.
	var cityBottomSheetVisible by remember { mutableStateOf(false) }

	Column(
		horizontalAlignment = Alignment.Start,
		verticalArrangement = Arrangement.Top,
		modifier = Modifier
			.fillMaxWidth()

	) {
		TrailingButtonTextField(
			value = city,
			onValueChange = onChangeCity,
			placeholder = stringResource(R.string.city),
			buttonLabel = stringResource(R.string.choose),
			onButtonClick = { cityBottomSheetVisible = true }
		)

		Spacer(modifier = Modifier.height(50.dp))

		if (points.isNotEmpty()) {
			AvailablePoints(
				points,
				selectedPoint,
				onSelectPoint,
			)
		} else {
			PointsListEmpty()
		}
	}

	// The sheet is emitted after the Column, outside its layout, and is only present while the
	// flag is true.
	if (cityBottomSheetVisible) {
		MhandModalBottomSheet(
			onDismissRequest = { cityBottomSheetVisible = false }
		) {
			// The content lambda's parameter is used both as onDismiss and after a choice, so
			// picking a city reports it and then closes through the same path as a dismissal.
			ChooseCityModal(
				modifier = Modifier.modalBottomSheetPadding(),
				onDismiss = it,
				onChoose = { city ->
					onChangeCity(city)
					it()
				},
			)
		}
	}

}


/**
 * The heading shows selectedPoint's address directly, whether or not that point appears in points.
 */
@Composable
private fun AvailablePoints(
	points: List<PickupPoint>,
	selectedPoint: PickupPoint,
	onSelectPoint: (PickupPoint) -> Unit,
) {
	Text(
		text = selectedPoint.address,
		color = MaterialTheme.colorScheme.secondary,
		style = MaterialTheme.typography.headlineMedium
	)

	Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))

	PointsMap(points, selectedPoint, onSelectPoint)

	Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))
	Text(
		text = stringResource(R.string.pickup_point_notice),
		color = MaterialTheme.colorScheme.secondary.copy(.6f),
		style = MaterialTheme.typography.bodyLarge
	)
}

@Composable
private fun PointsListEmpty() {
	Text(
		modifier = Modifier.fillMaxWidth(),
		textAlign = TextAlign.Center,
		text = stringResource(R.string.pickup_points_list_empty_warning),
		style = MaterialTheme.typography.bodyLarge
	)
}

@Composable
private fun PointsMap(
	points: List<PickupPoint>,
	currentPoint: PickupPoint,
	onSelect: (point: PickupPoint) -> Unit
) {

	// Rebuilt only when points changes. map keeps the order, so an index into geoPoints is also a
	// valid index into points.
	val geoPoints = remember(points) {
		points.map { it.point.toGeoPoint() }
	}

	// Keyed on currentPoint, so the center is recomputed only when the selection changes.
	val center = remember(currentPoint) {
		currentPoint.point.toGeoPoint()
	}

	// The height is fixed at 360.dp and clipped to the theme's large shape, so the map has a set
	// size inside the scrolling checkout layout.
	PlacemarkMap(
		modifier = Modifier
			.fillMaxWidth()
			.height(360.dp)
			.clip(MaterialTheme.shapes.large),
		center = center,
		initialPoints = geoPoints,
		initialZoom = 14.0,
		placemarkIcon = R.drawable.cdek_map_point,
		0.25f,
		onSelectPoint = {
			// Map taps are resolved to the closest pickup point
			val index = geoPoints.findNearestPointIndex(it)
			onSelect(points[index])
		},
	)

}
