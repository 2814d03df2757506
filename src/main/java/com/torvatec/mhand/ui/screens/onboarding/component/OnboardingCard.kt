/*
 * Draws one onboarding step as a white, bordered card and a separate full-width skip bar below it.
 * The card shows the step's icon, title and description, a count line from the model and a button,
 * with a close icon pinned over its top-right corner. The composable keeps no state of its own
 * apart from two remembered interaction sources. Every action goes up through the three callbacks,
 * and the caller decides which step is shown and whether it is the last.
 */
package com.torvatec.mhand.ui.screens.onboarding.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.screens.onboarding.model.Onboarding
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography

/**
 * onClickNext serves both the next label and the complete label, so the caller must tell those two
 * cases apart itself, for example from the same isLastIndex it passes in.
 */
@Composable
fun OnboardingCard(
    model: Onboarding,
    isLastIndex: Boolean,
    onClickNext: () -> Unit,
    onClickClose: () -> Unit,
    onClickSkipAll: () -> Unit
){
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // Background and border use the same 8.dp corner shape so the outline follows the filled
        // area. The close icon is emitted after the content column in this Box, so it draws on top
        // of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = Colors.graphite.copy(0.4f),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                // offset moves the row 10.dp to the right when it is placed but does not change
                // its measured width, so the icon and text block sits right of the 15.dp padding
                // and can reach past the padded edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(x = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(25.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(
                        imageVector = ImageVector.vectorResource(model.iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(17.dp)
                            .drawBehind {
                                // DrawScope radius is in pixels, not dp, and the circle is centred
                                // on the 17.dp icon without clipping. At a density of 2 the icon
                                // is 34px wide and the 70px circle overflows it by 18px on each
                                // side; at other densities the ratio changes.
                                drawCircle(
                                    color = Colors.graphite.copy(0.1f),
                                    radius = 35f
                                )
                            },
                        tint = Colors.graphite.copy(0.8f)
                    )

                    // In a Row, a child without weight is measured against the width still left
                    // after the earlier children. This column therefore takes 87 percent of what
                    // remains after the icon and the 25.dp gap.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(0.87f),
                        verticalArrangement = Arrangement.spacedBy(5.dp)
                    ){
                        Text(
                            text = model.title,
                            style = typography.headlineSmall
                        )

                        Text(
                            text = model.description,
                            style = typography.labelMedium.copy(
                                color = Colors.graphite.copy(alpha = 0.4f)
                            )
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // remainingItems is shown exactly as given, with no counting or formatting
                    // here.
                    Text(
                        text = model.remainingItems,
                        style = typography.labelMedium.copy(
                            color = Colors.graphite.copy(alpha = 0.50f)
                        )
                    )

                    // Only the label changes at the last step; the same onClickNext runs either
                    // way.
                    val buttonText = if(!isLastIndex)
                        stringResource(R.string.onboarding_next)
                    else
                        stringResource(R.string.complete_onboarding)

                    FilledButton(
                        modifier = Modifier
                            .width(100.dp)
                            .height(35.dp),
                        text = buttonText,
                        onClick = onClickNext
                    )
                }
            }

            // With a remembered interaction source and indication set to null, the icon is
            // clickable without a ripple, and remember keeps the same source across
            // recompositions.
            val interactionSource = remember { MutableInteractionSource() }

            // offset comes before clickable in the chain, so the touch area moves with the icon to
            // 10.dp in from the top and end edges of the card.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .offset(-10.dp, 10.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClickClose
                    ),
                tint = Colors.graphite.copy(alpha = 0.40f)
            )
        }

        // Declared in the outer Column scope, this source is separate from the one inside the card
        // Box and does not clash with it.
        val interactionSource = remember { MutableInteractionSource() }

        // The whole 50.dp bar is the tap target. A tap runs onClickClose first and then
        // onClickSkipAll, so anything the caller does on close happens before the skip-all handler
        // runs.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = Colors.graphite.copy(0.4f),
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClickClose()
                        onClickSkipAll()
                    }
                ),
            contentAlignment = Alignment.Center
        ){
            Text(
                text = stringResource(R.string.skip_education),
                style = typography.titleMedium
            )
        }
    }
}
