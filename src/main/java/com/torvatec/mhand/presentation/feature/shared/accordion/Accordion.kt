/*
 * Draws a collapsible section: a full-width tappable header with a title and a chevron, and
 * beneath it content that slides open and shut. The shorter overload forwards to the full one with
 * a collapsed start and a callback that ignores changes. The full Accordion keeps its own expanded
 * flag, which resets whenever the caller supplies a new isExpanded, and reports each toggle
 * upward. AccordionLink only renders the header from the flag it receives and calls back on tap.
 */
package com.torvatec.mhand.presentation.feature.shared.accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.paddings

/**
 * Taps still open and close the section here, but the state lives only inside the full overload.
 */
@Composable
fun Accordion(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable() () -> Unit,
) {
    Accordion(
        modifier = modifier,
        title = title,
        isExpanded = false,
        onExpandChange = {},
        content = content,
    )
}

@Composable
fun Accordion(
    modifier: Modifier = Modifier,
    title: String,
    isExpanded: Boolean,
    onExpandChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Keyed on isExpanded, so when the parent passes a different value the local flag is recreated
    // from it. Between such changes, taps flip the local copy even if the parent never updates
    // isExpanded.
    var expanded by remember(isExpanded) { mutableStateOf(isExpanded) }
    Column(modifier) {
        // The flag is flipped before onExpandChange runs, so the callback receives the new state:
        // a tap while collapsed reports true.
        AccordionLink(
            text = title,
            isExpanded = expanded,
            onExpand = {
                expanded = !expanded
                onExpandChange(expanded)
            }
        )
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            content()
        }
    }
}

@Composable
private fun AccordionLink(
    text: String,
    isExpanded: Boolean,
    onExpand: () -> Unit
) {
    // The up chevron means expanded and the down chevron means collapsed.
    val iconId = remember(isExpanded) {
        if (isExpanded) R.drawable.ic_chevron_top
        else R.drawable.ic_chevron_bottom
    }
    // The icon uses full secondary colour when open and 40% opacity when closed.
    val tint = MaterialTheme.colorScheme.secondary
        .copy(
            alpha = if (isExpanded) 1f else 0.4f
        )
    // Only the open header gets a 15% secondary backdrop.
    val bg = if (isExpanded) MaterialTheme.colorScheme.secondary.copy(alpha = 0.15f)
    else Color.Transparent
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(bg)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onExpand
        ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.paddings.giant,
                    vertical = MaterialTheme.paddings.extraLarge
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.headlineSmall
            )
            // No contentDescription is set, so the title text alone describes the header.
            Icon(
                imageVector = ImageVector.vectorResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = tint,
            )
        }
    }
}

@Preview
@Composable
private fun AccordionPreview() {
    MegahandTheme {
    }
}
