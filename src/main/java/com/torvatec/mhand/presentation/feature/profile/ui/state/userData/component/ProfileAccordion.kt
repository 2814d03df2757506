/*
 * Builds a collapsible card: tapping the header row flips a saved boolean, which swaps the chevron
 * icon, changes its tint and animates the body in or out. The expanded flag lives only inside
 * ProfileAccordion, so callers cannot set it and can only observe changes through
 * onExpandStateChange. AccordionHeading supplies a styled title for the heading slot, and a
 * preview shows the collapsed default.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.text.saver.BooleanSaver
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun ProfileAccordion(
    modifier: Modifier = Modifier,
    onExpandStateChange: (Boolean) -> Unit = {},
    heading: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Starts collapsed and is saved through BooleanSaver, so a restored screen keeps its open or
    // closed state; the callback does not fire on first composition or restore.
    var isExpanded by rememberSaveable(Unit, BooleanSaver) { mutableStateOf(false) }
    // Recomputed only when isExpanded changes, e.g. true gives ic_chevron_top and false gives
    // ic_chevron_bottom.
    val iconRes = remember(isExpanded) {
        if (isExpanded) R.drawable.ic_chevron_top
        else R.drawable.ic_chevron_bottom
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
                shape = MaterialTheme.shapes.large,
            )
    ) {
        Column(modifier = Modifier.padding(MaterialTheme.spacers.large)) {
            // With indication set to null the row shows no ripple on tap; the interaction source
            // is remembered so recomposition reuses the same one.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The flag is flipped before the callback runs, so the callback gets the
                        // new value: collapsed (false) tapped once calls
                        // onExpandStateChange(true).
                        isExpanded = !isExpanded
                        onExpandStateChange(isExpanded)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                heading()
                // The chevron is drawn at full alpha when open and at 0.6 when closed; it has no
                // content description, so only the heading is announced.
                Icon(
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.secondary.copy(
                        alpha = if (isExpanded) 1f else 0.6f,
                    ),
                )
            }

            // After the shrink animation ends, the body leaves composition, so content has no
            // state while collapsed.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                Column {
                    // The gap sits inside the animated block, so it appears and animates only when
                    // expanded.
                    Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))
                    content()
                }
            }
        }
    }
}

/**
 * Title text in the secondary color, meant for the heading slot.
 */
@Composable
fun AccordionHeading(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.headlineMedium
    )
}

@Preview
@Composable
private fun ProfileAccordionPreview() {
    // Uses the default collapsed state and empty content, so only the heading and chevron render.
    MegahandTheme {
        ProfileAccordion(heading = {
            AccordionHeading(
                text = stringResource(R.string.add_user_information)
            )
        }, content = { })
    }
}
