package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun MTextFieldLambda() {
    // Starts empty. Typed text appears only because onValueChange stores it in testText, which is
    // passed back in as value.
    var testText by remember { mutableStateOf("") }
    Box(
        modifier = Modifier.wrapContentSize()
            .background(Color.White)
    ) {
        MTextField(value = testText, onValueChange = { testText = it }, placeholder = "Like a leafs", singleLine = true)
    }
}
