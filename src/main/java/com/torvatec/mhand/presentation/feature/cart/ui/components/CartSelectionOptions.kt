package com.torvatec.mhand.presentation.feature.cart.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
 * "Select all" for the cart's products (checked when all are chosen) and the removal of the chosen
 * ones from the cart.
 */
@Composable
fun CartSelectionOptions(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onChange: (Boolean) -> Unit,
    onToggleSelected: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            title = stringResource(R.string.select_all),
            isChecked = selected,
            onCheck = { onChange(!selected) }
        )
        Text(
            text = stringResource(R.string.delete),
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onToggleSelected
            ),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
