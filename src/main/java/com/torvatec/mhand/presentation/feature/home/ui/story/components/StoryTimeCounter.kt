/*
 * Draws a row of equal-width progress bars, one per story, and times the current story.
 * StoryTimeCounter marks each bar as watched, active or pending from currentStoryIndex and passes
 * the pause flag to every bar. Each TimerItem animates its own progress from 0 to 1 over seven
 * seconds while active, stops on pause, resumes with only the remaining time, and calls
 * onTimerFinish when progress reaches 1.
 */
package com.torvatec.mhand.presentation.feature.home.ui.story.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun StoryTimeCounter(
    modifier: Modifier = Modifier,
    storiesCount: Int,
    currentStoryIndex: Int,
    watchPaused: Boolean,
    onTimerFinish: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0..<storiesCount).forEach {
            // Every bar gets the same weight, so the bars split the width equally, and bars before
            // currentStoryIndex show as watched.
            TimerItem(
                modifier = Modifier.weight(.1f),
                watched = it < currentStoryIndex,
                active = it == currentStoryIndex,
                paused = watchPaused,
                onFinishWatching = onTimerFinish
            )
        }
    }
}

@Composable
private fun TimerItem(
    modifier: Modifier,
    watched: Boolean,
    active: Boolean,
    paused: Boolean,
    onFinishWatching: () -> Unit,
) {
    val storyProgress = remember { Animatable(0f) }

    val storySeconds = 7

    // Time in milliseconds left for the unwatched part of the story
    val remainingDuration by remember {
        derivedStateOf {
            // Progress sets this value, so a resumed story keeps the same speed: at progress 0 it
            // is 7 * 10 * 100 = 7000 ms, and at 0.4 it is 7 * 10 * 60 = 4200 ms.
            storySeconds * 10 * (100f - storyProgress.value * 100f).roundToInt()
        }
    }

    LaunchedEffect(active) {
        if (active) {
            storyProgress.startAnimation(remainingDuration)
        } else {
            // Leaving the active state resets the fill, so a watched bar shows only through its
            // opaque background.
            storyProgress.snapTo(0f)
        }
    }

    LaunchedEffect(paused) {
        if (paused) {
            // Stopping keeps the current value, which the resume branch then uses to compute the
            // remaining time.
            storyProgress.stop()
        } else if (active) {
            storyProgress.startAnimation(remainingDuration)
        }
    }

    // The effect is keyed on the progress value, so it restarts on every animation frame and fires
    // the callback only when the value equals the 1.0 target.
    LaunchedEffect(storyProgress.value) {
        if (storyProgress.value == 1.0f) {
            onFinishWatching.invoke()
        }
    }

    Box(
        modifier = modifier
            .height(3.dp)
            .background(
                Color.White.copy(alpha = if (watched) 1.0f else 0.2f),
                MaterialTheme.shapes.extraLarge
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(storyProgress.value)
                .height(3.dp)
                .background(MaterialTheme.colorScheme.secondary, RoundedCornerShape(8.dp))
                .align(alignment = Alignment.CenterStart)
        )
    }
}

private suspend fun Animatable<Float, AnimationVector1D>.startAnimation(duration: Int) {
    // Linear easing makes progress track elapsed time, and this suspend call returns only when the
    // animation ends or is cancelled.
    animateTo(
        targetValue = 1.0f,
        animationSpec = tween(
            durationMillis = duration,
            easing = LinearEasing,
        )
    )
}
