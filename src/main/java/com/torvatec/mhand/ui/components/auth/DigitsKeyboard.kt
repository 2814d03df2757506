/*
 * Draws a three-column numeric keypad of twelve cells: 1 to 9, a blank cell, 0 and a delete icon.
 * Each digit cell passes its own label to onDigitClick, and the final cell calls onClickDelete
 * instead. The caller keeps the entered value and decides what a digit or a delete does.
 */
package com.torvatec.mhand.ui.components.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.theme.typography

@Composable
fun DigitsKeyboard(
    onDigitClick: (String) -> Unit,
    onClickDelete: () -> Unit,
) {
    // Twelve entries in three columns give four rows. The empty string at index 9 fills the
    // bottom-left cell so "0" sits under "8". The "del" label is never drawn, because its index is
    // handed to DeleteIcon.
    val digitsList = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "del")
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 70.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        itemsIndexed(digitsList) { index, item ->
            // The last cell holds the delete button instead of a digit
            if (index != digitsList.lastIndex) {
                // Keyed on onDigitClick, so the same lambda instance survives recomposition until
                // the caller passes a different callback.
                val onDigitClickItem = remember(onDigitClick) { { digit: String -> onDigitClick(digit) } }
                DigitItem(item, onDigitClickItem)
            } else {
                DeleteIcon(onClickDelete)
            }
        }
    }
}

@Composable
private fun DigitItem(
    item: String,
    onClick: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .size(60.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick(item) },
        contentAlignment = Alignment.Center
    ) {
        Text(text = item, style = typography.headlineLarge)
    }
}

@Composable
private fun DeleteIcon(onClick: () -> Unit) {
    // contentDescription is null, so accessibility services get no label for this control.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_delete),
        contentDescription = null,
        modifier = Modifier.clickable(
            onClick = onClick,
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        )
    )
}
