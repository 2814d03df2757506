/*
 * Provides a modifier that, when enabled, jerks its content left and right four times and then
 * eases it back, moving it at most 10 pixels each way.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.components.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

fun Modifier.shake(enabled: Boolean): Modifier {
    return composed {
        if (!enabled) return@composed Modifier
        val shake = remember { Animatable(0f) }
        // Keyed on Unit, the sequence runs once each time this branch enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // Swing from side to side a few times, then settle back at the origin
            repeat(4) {
                if (it % 2 == 0) shake.animateTo(1f, spring(stiffness = 50000f))
                else shake.animateTo(-1f, spring(stiffness = 50000f))
            }
            shake.animateTo(0f)
        }
        // The value runs from -1 to 1 and maps to -10 to 10 pixels on the horizontal axis; reading
        // it inside the lambda defers the read to layout.
        offset { (IntOffset((shake.value * 10).roundToInt(), 0)) }
    }
}
