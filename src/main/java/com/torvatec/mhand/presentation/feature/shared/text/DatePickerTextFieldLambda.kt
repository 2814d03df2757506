package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows DatePickerTextField alone, centred on the theme background over the full screen, so it can
 * be tried out by itself.
 */
@Composable
internal fun DatePickerTextFieldLambda() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        // Starts empty. The field shows only what is passed in as value, so onDateChange must
        // write back here or typing has no effect.
        var testValue by remember { mutableStateOf("") }
        DatePickerTextField(
            date = testValue,
            onDateChange = { testValue = it },
            modifier = Modifier.padding(24.dp)
        )
    }
}
