package com.torvatec.mhand.presentation.feature.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun <T>MLazyRow(
  modifier: Modifier = Modifier,
  state: LazyListState = rememberLazyListState(),
  items: List<T>,
  spacing: Dp = 15.dp,
  contentPadding: Dp = 15.dp,
  content: @Composable (item: T, index: Int) -> Unit
) {
  LazyRow(
    modifier = modifier.fillMaxWidth(),
    state = state,
    horizontalArrangement = Arrangement.spacedBy(spacing)
  ) {
    // The edge spacers sit inside the item itself, so they scroll with the row and are not
    // separated from the item by spacing. A one-element list gets both spacers.
    itemsIndexed(items) { index, element ->
      if (index == 0) Spacer(Modifier.width(contentPadding))
      content(element, index)
      if (index == items.lastIndex) Spacer(Modifier.width(contentPadding))
    }
  }
}
