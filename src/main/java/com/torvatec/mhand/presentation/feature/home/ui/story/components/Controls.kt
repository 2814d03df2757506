package com.torvatec.mhand.presentation.feature.home.ui.story.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Two tap zones over the story: the left half goes back, the right half forward. A press in
 * either zone calls onMotionDown and its release onMotionUp.
 */
@Composable
fun Controls(
    onBack: () -> Unit,
    onNext: () -> Unit,
    onMotionDown: () -> Unit,
    onMotionUp: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxSize()) {
        ControlZone(onTap = onBack, onMotionDown = onMotionDown, onMotionUp = onMotionUp)
        ControlZone(onTap = onNext, onMotionDown = onMotionDown, onMotionUp = onMotionUp)
    }
}

@Composable
private fun RowScope.ControlZone(
    onTap: () -> Unit,
    onMotionDown: () -> Unit,
    onMotionUp: () -> Unit,
) {
    // Read through state, so new lambdas from a recomposition (a press pauses the story) do not
    // restart the gesture and lose its release.
    val currentOnTap by rememberUpdatedState(onTap)
    val currentOnMotionDown by rememberUpdatedState(onMotionDown)
    val currentOnMotionUp by rememberUpdatedState(onMotionUp)

    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        currentOnMotionDown()
                        tryAwaitRelease()
                        currentOnMotionUp()
                    },
                    onTap = { currentOnTap() },
                )
            },
    )
}
