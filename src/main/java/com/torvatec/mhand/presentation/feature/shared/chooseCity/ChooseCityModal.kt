/*
 * Shows a city-picking modal: a title bar with a back arrow, a city list taking 70% of the
 * available height, and a row with Cancel and Choose buttons. The top-level composable keeps the
 * currently picked city in remembered state. The list's selection callback writes that state, and
 * the Choose button reads it when clicked. The back arrow and Cancel both call the same dismiss
 * callback. Choose stays disabled until a non-empty city has been picked.
 */
package com.torvatec.mhand.presentation.feature.shared.chooseCity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.ChooseCityScreen
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Callers get the picked city only through onChoose. Closing without a choice reaches them only as
 * onDismiss.
 */
@Composable
fun ChooseCityModal(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onChoose: (String) -> Unit
) {
    // An empty string means nothing is picked yet. If the list ever reports an empty city, Choose
    // becomes disabled again.
    var selectedCity by remember { mutableStateOf("") }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(onBack = onDismiss)

        Spacer(Modifier.height(MaterialTheme.spacers.medium))

        // Each reported city overwrites selectedCity. That triggers a recomposition of Actions
        // with an updated enabled flag.
        ChooseCityScreen(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fraction = .7f),
            isScrollControlled = false,
            onCitySelected = { city -> selectedCity = city }
        )

        Spacer(Modifier.height(30.dp))

        // The lambda reads selectedCity when it is invoked, so onChoose gets the latest pick
        // rather than the value from an earlier composition.
        Actions(
            isChooseButtonEnabled = selectedCity.isNotEmpty(),
            onCancel = onDismiss,
            onClickChoose = { onChoose(selectedCity) }
        )

        Spacer(Modifier.height(15.dp))
    }
}

/**
 * Lays out the back arrow and the title text in a row. The arrow has a faint tint of the secondary
 * colour behind it.
 */
@Composable
private fun TopBar(
    onBack: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_chevron_left),
            iconTint = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = .05f),
            onClick = onBack
        )

        Text(
            text = stringResource(R.string.choose_city_title),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

/**
 * The Choose button's enabled state comes entirely from the caller.
 */
@Composable
private fun Actions(
    isChooseButtonEnabled: Boolean,
    onCancel: () -> Unit,
    onClickChoose: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Row measures its children in order. Cancel takes half the row width, and Choose then
        // fills what remains after the spacing. For example, a 400dp row gives Cancel 200dp and
        // Choose 200dp minus the medium spacer.
        Button(
            modifier = Modifier.fillMaxWidth(.5f),
            text = stringResource(R.string.cancel),
            backgroundColor = Color.Transparent,
            borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = .1f),
            onClick = onCancel
        )
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.choose),
            textColor = ColorTokens.graphite,
            backgroundColor = MaterialTheme.colorScheme.primary,
            enabled = isChooseButtonEnabled,
            onClick = onClickChoose
        )
    }
}

/**
 * The preview uses no-op callbacks, so its buttons do nothing.
 */
@Composable
@Preview
private fun ModalPreview() {
    MegahandTheme {
        ChooseCityModal(
            onDismiss = {},
            onChoose = {},
        )
    }
}
