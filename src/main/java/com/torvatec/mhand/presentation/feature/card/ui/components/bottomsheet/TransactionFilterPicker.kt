/*
 * Lists every CardFilterType as a radio button under a header with the history title and a close
 * button. Selection is matched by position, so currentFilterIndex must index
 * CardFilterType.entries; a value outside that range selects nothing. Choosing a row only reports
 * its index and leaves closing to the caller.
 */
package com.torvatec.mhand.presentation.feature.card.ui.components.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration.CardFilterType
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.feature.shared.radio.RadioButton
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The period filters of the bonus operations; onChoose gets the chosen CardFilterType ordinal.
 */
@Composable
fun TransactionFilterPicker(
    modifier: Modifier = Modifier,
    currentFilterIndex: Int,
    hideFilterModal: () -> Unit,
    onChoose: (filterIndex: Int) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.large)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.transactions_history),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.headlineSmall
            )
            SmallIconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_close),
                onClick = hideFilterModal
            )
        }
        // Example: with three entries and currentFilterIndex 1, the second radio button is
        // selected, and a tap on the third calls onChoose(2).
        CardFilterType.entries.forEachIndexed { index, filter ->
            RadioButton(
                text = filter.title,
                selected = index == currentFilterIndex,
                onClick = { onChoose(index) }
            )
        }
    }
}
