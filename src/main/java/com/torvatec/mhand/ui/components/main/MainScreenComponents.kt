/*
 * Marks the given audience as the chosen collection, then scrolls the list back to its start.
 */
package com.torvatec.mhand.ui.components.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import com.torvatec.domain.model.main.enumeration.ClothesAudience

internal suspend fun scrollToCollection(
    chosenCollectionIndex: MutableIntState,
    it: ClothesAudience,
    lazyListState: LazyListState
) {
    chosenCollectionIndex.intValue = it.ordinal
    // Suspends until the animated scroll to the first item, offset 0, finishes.
    lazyListState.animateScrollToItem(index = 0, 0)
}
