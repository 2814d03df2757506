/*
 * Renders one story in a lazy list. It reads the item at the index as a Story, passes its image
 * link and title to StoriesItem, and gives StoriesItem a click action bound to that index.
 */
package com.torvatec.mhand.presentation.feature.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.torvatec.domain.feature.home.model.Story
import com.torvatec.mhand.presentation.feature.home.ui.components.StoriesItem

internal class StoryListItem(
    private val items: List<Any?>,
    private val onClick: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int): Unit {
        // If the item at that index is not a Story, the cast throws ClassCastException.
        val item = items[index] as Story

        StoriesItem(
            imageLink = item.imageLink,
            title = item.title,
            // Recreated only when the click handler or the index changes
            onClickStory = remember(onClick, index) { StoryClickAction(onClick, index) },
        )
    }
}
