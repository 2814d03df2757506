/*
 * These modifiers share a map: onboardingItem writes an item's position after layout, and
 * onboardingItemOffset reads it back as a downward offset.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.components

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.presentation.feature.onboarding.model.Onboarding

// Stores the item's vertical position in the root (in dp) under the given key.
@Composable
fun Modifier.onboardingItem(
    itemsMap: MutableMap<Onboarding, Float>,
    key: Onboarding,
    noAlpha: Boolean,
): Modifier {
    // Dividing pixels by density gives dp; for example, y = 300 px at density 2.0 is stored as
    // 150.
    val density = LocalDensity.current
    // When noAlpha is true, the item is drawn fully transparent but still reports its position.
    return then(
        Modifier.onGloballyPositioned { coordinates ->
            itemsMap[key] = coordinates.positionInRoot().y / density.density
        }.alpha(if (noAlpha) .0f else 1.0f)
    )
}

/**
 * A key with no stored position gives a zero offset.
 */
fun Modifier.onboardingItemOffset(
    map: Map<Onboarding, Float>,
    key: Onboarding,
) = then(Modifier.offset(y = (map[key] ?: .0f).dp))
