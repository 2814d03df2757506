/*
 * Loops over incoming pointer events and fires onUnpauseWatching each time a release is seen,
 * running until its coroutine is cancelled.
 */
package com.torvatec.mhand.ui.screens.main.view.story

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

private suspend fun AwaitPointerEventScope.awaitUnpauseInStoryPanel(onUnpauseWatching: () -> Unit) {
    // wait for next release
    while (true) {
        // Suspends until the next event; non-release events are read and dropped.
        val event = awaitPointerEvent()
        if (event.type == PointerEventType.Release) {
            // if on release, play
            onUnpauseWatching()
        }
    }
}
