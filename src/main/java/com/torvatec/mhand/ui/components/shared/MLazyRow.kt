package com.torvatec.mhand.ui.components.shared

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
  itemsList: List<T>,
  firstItemPaddingEnabled: Boolean = true,
  elementsSpacing: Dp = 15.dp,
  content: @Composable (item: T, index: Int) -> Unit
) {
  LazyRow(
    modifier = modifier.fillMaxWidth(),
    state = state,
    horizontalArrangement = Arrangement.spacedBy(elementsSpacing)
  ) {
    // The edge spacers sit inside the item itself, so they scroll with the row and are not
    // separated from the item by elementsSpacing.
    itemsIndexed(itemsList) { index, element ->
      if (index == 0 && firstItemPaddingEnabled) Spacer(Modifier.width(15.dp))
      content(element, index)
      // The trailing 15 dp is always added, even when firstItemPaddingEnabled is false. A
      // one-element list gets both spacers.
      if (index == itemsList.lastIndex) Spacer(Modifier.width(15.dp))
    }
  }
}
