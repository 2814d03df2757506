/*
 * Draws two 60dp keypad buttons, one with a text label and one with an erase icon, both built on a
 * private clickable box with no press indication. The caller supplies each click action.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.components.keyboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvatec.mhand.R

@Composable
private fun Wrapper(onClick: () -> Unit, content: @Composable () -> Unit) {
    // Remembering the source keeps the same interaction state across recompositions instead of
    // creating a new one each time.
    val source = remember { MutableInteractionSource() }
    // The tap target is a fixed 60dp square with its content centred, so the 40dp icon and the
    // text both sit in the same hit area.
    Box(
        modifier = Modifier
            .size(60.dp)
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick
            ), contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun ExitTextButton(onClick: () -> Unit) {
    Wrapper(onClick) {
        Text(
            text = "Выход",
            color = Color.Black,
            fontWeight = FontWeight.Normal,
            fontSize = 30.sp
        )

    }
}

@Composable
fun DeleteIconButton(onClick: () -> Unit) {
    Wrapper(onClick) {
        // This icon is smaller than the 60dp wrapper, which leaves a margin around it that still
        // responds to taps.
        Icon(
            modifier = Modifier.size(40.dp),
            painter = painterResource(id = R.drawable.erase),
            contentDescription = null,
            tint = Color.Black
        )
    }
}
