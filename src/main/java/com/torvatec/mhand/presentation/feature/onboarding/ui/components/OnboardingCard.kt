/*
 * Draws one onboarding step as a full-width card pinned to the top or bottom of the screen. The
 * card carries a short bar like a sheet handle, an icon, a title with a step counter, a
 * description, and back/next buttons. The CardAlignment value alone decides where the card sits,
 * which edge gets the bar and which corners are rounded. The step state (counter text,
 * hasPrevious, isFinish) and both click callbacks come from the caller and are passed straight
 * down to Content.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.onboarding.model.CardAlignment
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun OnboardingCard(
    title: String,
    description: String,
    @DrawableRes iconRes: Int,
    itemCounter: String,
    isFinish: Boolean,
    hasPrevious: Boolean,
    alignment: CardAlignment,
    onClickPrevious: () -> Unit,
    onClickNext: () -> Unit,
) {
    // Keyed on alignment, so it is rebuilt only when alignment changes. BOTTOM maps to
    // BottomCenter, and any other value, such as TOP, maps to TopCenter.
    val alignmentCard = remember(alignment) {
        if (alignment == CardAlignment.BOTTOM) Alignment.BottomCenter else Alignment.TopCenter
    }
    // The bar goes on the edge opposite the card's anchor. A bottom card gets the bar on its top
    // edge, facing the middle of the screen as a bottom sheet handle would.
    val bulletPointsAlignment = remember(alignment) {
        if (alignment == CardAlignment.BOTTOM) Alignment.TopCenter else Alignment.BottomCenter
    }
    // Only the two corners facing away from the screen edge are rounded, by 12dp. The edge the
    // card sits against stays square.
    val shape = remember(alignment) {
        if (alignment == CardAlignment.BOTTOM) RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        )
        else RoundedCornerShape(
            bottomStart = 12.dp,
            bottomEnd = 12.dp
        )
    }
    // The outer box fills the screen so that its contentAlignment can push the card to the top or
    // bottom edge.
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = alignmentCard,
    ) {
        // Box children overlap, so the bar and Content share the same area rather than stacking.
        // Content is centred, and the bar overrides that with its own align.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onSecondary, shape),
            contentAlignment = Alignment.Center,
        ) {
            // The bar is emitted before Content, so Content is drawn on top of it.
            BottomSheetLikeIndicator(Modifier.align(bulletPointsAlignment))
            Content(
                iconRes = iconRes,
                title = title,
                subtitle = description,
                itemCounter = itemCounter,
                isFinal = isFinish,
                hasPrevious = hasPrevious,
                onClickPrevious = onClickPrevious,
                onClickNext = onClickNext
            )
        }
    }
}

@Composable
fun BottomSheetLikeIndicator(modifier: Modifier) {
    // The colour is read here because MaterialTheme is only readable in composable scope, and the
    // Canvas draw lambda is not composable.
    val indicatorColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.spacers.small),
    ) {
        // Sizes here are raw pixels, not dp, so the bar's on-screen size changes with screen
        // density. It is 120 by 6 px and centred by subtracting half its width from the midpoint:
        // on a 1080 px wide canvas, x = 540 - 60 = 480. A corner radius of 100 is larger than half
        // the height, so the ends come out fully round.
        drawRoundRect(
            color = indicatorColor,
            topLeft = Offset(size.width / 2 - 60, 0f),
            size = Size(120f, 6f),
            cornerRadius = CornerRadius(100f, 100f)
        )
    }
}

/**
 * Lays out a header row (icon, then a column with title, counter and description) above a row of
 * navigation buttons.
 */
@Composable
private fun Content(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    itemCounter: String,
    isFinal: Boolean,
    hasPrevious: Boolean,
    onClickPrevious: () -> Unit,
    onClickNext: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacers.extraLarge),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A 36dp circle at 10% secondary alpha sits behind the icon, which is centred inside
            // it.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
                )
            }
            Spacer(Modifier.width(MaterialTheme.spacers.large))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the title whatever width the counter and spacer leave, so a
                    // long title wraps instead of pushing the counter out of the row.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Spacer(Modifier.width(MaterialTheme.spacers.medium))
                    Text(
                        text = itemCounter,
                        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                Spacer(Modifier.height(MaterialTheme.spacers.normal))
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))


        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Without a previous step, the back button and its spacer are left out. The next
            // button is then the only weighted child, so it takes the whole row whatever its 0.5f
            // weight. With both buttons present, they split the width left after the spacer
            // equally.
            if (hasPrevious) {
                Button(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.turn_back),
                    textColor = MaterialTheme.colorScheme.secondary,
                    borderColor = Color.Transparent,
                    backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                    onClick = onClickPrevious
                )
                Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))
            }
            // On the final step only the label changes to the finish text. onClickNext is still
            // the handler, so the caller decides what finishing does.
            Button(
                modifier = Modifier.weight(0.5f),
                text = if (isFinal) stringResource(R.string.finish_onboarding) else stringResource(R.string.next),
                textColor = ColorTokens.Graphite,
                borderColor = MaterialTheme.colorScheme.primary,
                onClick = onClickNext
            )
        }
    }
}

/**
 * Previews a top-aligned middle step with the back button shown and a fixed "1 of 7" counter.
 */
@Preview
@Composable
private fun OnboardingCardPreview() {
    MegahandTheme {
        OnboardingCard(
            title = stringResource(R.string.signal_strenght),
            description = stringResource(R.string.signal_stregth_description),
            itemCounter = "1 of 7",
            isFinish = false,
            hasPrevious = true,
            alignment = CardAlignment.TOP,
            iconRes = R.drawable.ic_signal_strenght,
            onClickPrevious = {},
            onClickNext = {},
        )
    }
}
