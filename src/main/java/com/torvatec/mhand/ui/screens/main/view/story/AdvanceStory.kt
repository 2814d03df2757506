/*
 * Moves the shared story index forward by one, or calls onFinish when it already sits on the last
 * story.
 */
package com.torvatec.mhand.ui.screens.main.view.story

import androidx.compose.runtime.MutableIntState
import com.torvatec.domain.feature.home.model.Story

private suspend fun advanceStory(
    storiesList: List<Story>,
    onFinish: () -> Unit,
    currentStoryIndex: MutableIntState
) {
    // With an empty list lastIndex is -1, so an index of 0 gets incremented rather than finishing.
    if (currentStoryIndex.intValue != storiesList.lastIndex) {
        currentStoryIndex.intValue++
    } else {
        onFinish()
    }
}
