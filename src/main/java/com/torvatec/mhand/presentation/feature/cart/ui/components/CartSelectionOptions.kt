package com.torvatec.mhand.presentation.feature.cart.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.checkbox.Checkbox

/**
 * Row above the cart items: "select all" with its check state, and removal of the selected items.
 * selected is true when every item is chosen; onToggleSelected selects or clears them all, onChange
 * removes the chosen ones.
 */
@Composable
fun CartSelectionOptions(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onChange: () -> Unit,
    onToggleSelected: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.select_all),
            isChecked = selected,
            onCheck = onToggleSelected
        )
        Text(
            text = stringResource(R.string.delete),
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onChange
            ),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
