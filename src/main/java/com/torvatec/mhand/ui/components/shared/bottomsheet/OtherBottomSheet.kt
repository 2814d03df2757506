/*
 * Shows a titled menu inside a bottom sheet with four fixed, localized entries laid out as arrow
 * buttons in a two-column grid. A tap passes the entry's position in the label list back through
 * onClickItem, so the caller must map positions to actions in the same order as the list.
 */
package com.torvatec.mhand.ui.components.shared.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.button.ButtonArrow
import com.torvatec.mhand.ui.theme.typography

@Composable
fun OtherBottomSheet(
    onClickItem: (Int) -> Unit
) {

    val context = LocalContext.current

    // List order sets the index reported to onClickItem: 0 is help, 1 news, 2 vacancies, 3
    // about_service, so reordering changes which action a tap triggers.
    val list = listOf(
        context.getString(R.string.help),
        context.getString(R.string.news),
        context.getString(R.string.vacancies),
        context.getString(R.string.about_service)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp, bottom = 15.dp)
            .offset(y = (-10).dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.other),
            style = typography.headlineMedium,
            modifier = Modifier
                .offset(x = 5.dp)
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            itemsIndexed(list) { index, item ->
                ButtonArrow(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .fillMaxHeight(0.2f)
                        .padding(horizontal = 5.dp),
                    label = item,
                    onClick = { onClickItem(index) }
                )
            }
        }
    }
}
