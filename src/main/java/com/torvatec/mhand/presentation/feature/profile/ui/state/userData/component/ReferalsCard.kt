/*
 * Renders a referral card that can expand and collapse: ReferalsCard passes a heading slot and a
 * content slot to ProfileAccordion. The heading shows a prize badge, the referral code and a share
 * button that calls onShare. The content shows instructions, the total profit, how many referrals
 * there are and one row for each referral. Data only flows down from the parameters. The only
 * state kept here is the list's scroll position and one remember call per item.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.domain.feature.profile.model.Referal
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.feature.shared.text.util.NumberSeparator
import com.torvatec.mhand.presentation.feature.shared.text.util.splitHundreds
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Holds no state of its own: each value comes from the caller, so new values show only when the
 * caller recomposes with them. The modifier applies only to the outer ProfileAccordion.
 */
@Composable
fun ReferalsCard(
    modifier: Modifier = Modifier,
    referalCode: String,
    referalProfit: Int,
    referals: List<Referal>,
    onShare: () -> Unit
) {
    // Both slots are composable lambdas, so Heading and AnimatedContent compose wherever and
    // whenever ProfileAccordion calls them.
    ProfileAccordion(
        modifier = modifier,
        heading = {
            Heading(
                referalCode = referalCode,
                onShare = onShare
            )
        },
        content = {
            AnimatedContent(
                profit = referalProfit,
                referals = referals
            )
        }
    )
}

/**
 * Lays out the badge, the label and code column, and the share button in one vertically centred
 * row.
 */
@Composable
private fun Heading(
    referalCode: String,
    onShare: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 36 dp circle filled with inverseSurface at 10% alpha sits behind the icon. This is the
        // same tint that ReferalProfitCard uses for its background.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.1f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The content description is null, so accessibility services skip this decorative
            // icon. The code text next to it carries the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_prize),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.inverseSurface
            )
        }

        Spacer(Modifier.width(MaterialTheme.spacers.medium))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.referal_code_card_heading),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f)
            )
            Text(
                text = referalCode,
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.secondary
            )
        }

        // The offset moves the drawn button 65 dp to the right after layout. The Row still
        // reserves space for it at its unshifted position.
        SmallIconButton(
            modifier = Modifier
                .offset(x = 65.dp),
            icon = ImageVector.vectorResource(R.drawable.ic_share),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
            onClick = onShare
        )
    }
}

/**
 * Despite its name, this function runs no animation. It emits its children directly, with no
 * container of its own, so they are arranged by whatever layout ProfileAccordion provides around
 * the content lambda.
 */
@Composable
private fun AnimatedContent(
    profit: Int,
    referals: List<Referal>
) {
    Text(
        text = stringResource(R.string.referal_instruction),
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f)
    )

    Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

    // Profit card
    ReferalProfitCard(profit = profit)

    Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

    // Referals count
    Text(
        text = stringResource(R.string.referals_count, referals.size),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.secondary
    )

    // After this gap, the list column scrolls on its own. It takes its height from its children's
    // minimum intrinsic height and puts medium spacing between rows.
    Spacer(Modifier.height(MaterialTheme.spacers.large))

    // Referal list
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium)
    ) {
        // Loops by index, so a row's position in the composition follows its index rather than any
        // referral identity.
        for (index in 0 until referals.size) {
            // The key and the value are the same element, so this always returns referals[index].
            // It is recomputed only when the element at that index stops being equal to the
            // previous key.
            val referal = remember(referals[index]) { referals[index] }
            // The join date is passed through as a ready-made string. Cashback stays an Int until
            // ReferalItem adds the percent sign.
            ReferalItem(
                name = referal.name,
                cashback = referal.cashback,
                joinedSince = referal.joinDate
            )
        }
    }

}

/**
 * Draws a full-width rounded panel with medium padding, showing a profit label above the formatted
 * amount.
 */
@Composable
private fun ReferalProfitCard(
    profit: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.1f)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Column(
            modifier = Modifier
                .padding(MaterialTheme.spacers.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.referal_profit),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.secondary
            )

            Spacer(Modifier.height(MaterialTheme.spacers.small))

            // The Int profit is formatted by splitHundreds with NumberSeparator.SPACE and followed
            // by a ruble sign. Because profit is an Int, no fractional part can appear.
            Text(
                text = "${profit.splitHundreds(separator = NumberSeparator.SPACE)} ₽",
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.secondary
            )
        }
    }
}

/**
 * SpaceBetween pushes the name and cashback column to the start edge and the join date to the end
 * edge of a full-width row.
 */
@Composable
private fun ReferalItem(
    name: String,
    cashback: Int,
    joinedSince: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(MaterialTheme.spacers.tiny))

            // For example, cashback 12 renders as the localized cashback label followed by ":
            // 12%".
            Text(
                text = "${stringResource(R.string.cashback)}: $cashback%",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
            )
        }

        Text(
            text = joinedSince,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
        )
    }
}

/**
 * Previews the card inside MegahandTheme with one sample referral, so the list shows a single row
 * and the count is 1.
 */
@Composable
@Preview(showSystemUi = true)
private fun ReferalSystemCardPreview() {
    MegahandTheme {
        ReferalsCard(
            onShare = {},
            referalCode = "SADKJF1231",
            referalProfit = 190,
            referals = listOf(
                Referal(
                    joinDate = "03.03.2024",
                    name = "Ivan Ivanov",
                    cashback = 12
                )
            )
        )
    }
}
