/*
 * Draws a tappable promotional coupon card: an image on the left, then a title with a close button
 * and a subtitle that has the amount inserted. It holds no state, so the caller decides when the
 * banner is shown and what happens when it is tapped or closed. Taps on the card go to onClick,
 * and taps on the close button go to onClose.
 */
package com.torvatec.mhand.presentation.feature.home.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The amount is used only as the format argument of the subtitle string. The two callbacks are
 * passed straight to the card and to the close button.
 */
@Composable
fun CouponBanner(
    amount: Int,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacers.medium),
    ) {
        // Order matters here. The background is drawn before the inner padding, so the shaded
        // shape covers the padding. The click modifier comes after the padding, so only the inner
        // content area responds to taps. With a null indication, taps show no ripple. The
        // interaction source is remembered so it stays the same across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFFFFE600), shape = MaterialTheme.shapes.large)
                .padding(MaterialTheme.spacers.medium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.coupon_banner_image),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacers.extraLarge))
            // A weight of 1f gives the text column the width left over after the 80dp image and
            // the spacer, so long text wraps instead of pushing past the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The title's weight takes the row's free width and keeps the close button at
                    // the end.
                    Text(
                        text = stringResource(R.string.coupon_banner_title),
                        modifier = Modifier.weight(1f),
                        color = ColorTokens.Graphite,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // The close button has its own click handler nested inside the clickable card.
                    // A tap on it is handled by the button and calls onClose.
                    SmallIconButton(
                        icon = ImageVector.vectorResource(R.drawable.ic_close),
                        tint = ColorTokens.Graphite,
                        onClick = onClose,
                    )
                }
                Spacer(modifier = Modifier.height(MaterialTheme.spacers.small))
                // The amount fills the placeholder in the subtitle resource. For example, the
                // preview's 5_000 is formatted into that string.
                Text(
                    text = stringResource(R.string.coupon_banner_subtitle, amount),
                    color = ColorTokens.Graphite,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CouponBannerPreview() {
    MegahandTheme {
        // Preview with an amount of 5_000 and no-op callbacks.
        CouponBanner(5_000,{},{})
    }
}
