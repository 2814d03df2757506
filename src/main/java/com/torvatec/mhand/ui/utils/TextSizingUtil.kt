package com.torvatec.mhand.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Converts the value to sp while cancelling out the user's font scale
val Int.nonScaledSp: TextUnit
    @Composable
    get() {
        val density = LocalDensity.current
        // E.g. 16 at fontScale 2 gives 8.sp, which renders like 16.sp at scale 1.
        return (this / density.fontScale).sp
    }
