/*
 * Plays a step-by-step tour over a mock of the card screen. The screen is built first: a header, a
 * demo loyalty card, a banner and a demo transaction history. A scrim then covers it, and a
 * highlighted copy of the current step's item is drawn on top, shifted by the offset stored in a
 * map that is shared with the onboardingItem modifiers. currentIndex chooses the scenario step.
 * Next moves forward, or calls onFinish on the last step, and previous moves back.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvatec.domain.util.Mock
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.card.ui.components.TitleAndFilter
import com.torvatec.mhand.presentation.feature.card.ui.components.TransactionItem
import com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration.CardFilterType
import com.torvatec.mhand.presentation.feature.onboarding.model.Onboarding
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingCard
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.onboardingItem
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingScrim
import com.torvatec.mhand.presentation.feature.shared.banner.RemovableBanner
import com.torvatec.mhand.presentation.feature.shared.header.ui.Header
import com.torvatec.mhand.presentation.feature.shared.loyalityCard.LoyalityCard
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun CardOnboarding(
    onFinish: () -> Unit
) {
    // Index into Onboarding.Card.scenario. The next lambdas raise it until lastIndex, and
    // onPrevious lowers it.
    var currentIndex by remember { mutableIntStateOf(0) }

    // Keyed on currentIndex, so the scenario step is looked up again only when the index changes.
    val onboarding = remember(currentIndex) {
        Onboarding.Card.scenario[currentIndex]
    }

    // Shared by the onboardingItem modifiers below and the highlighted copies. Each step key maps
    // to a Float that is read back as a y offset in dp. A missing key falls back to 0f.
    val map = remember { mutableStateMapOf<Onboarding, Float>() }

    // derivedStateOf reads the currentIndex state, so lambdas remembered once still see the
    // current value. For example, with two steps lastIndex is 1, so at index 1 next calls onFinish
    // instead of incrementing.
    val isLastElement by remember {
        derivedStateOf {
            currentIndex == Onboarding.Card.scenario.lastIndex
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth()) {
            Header(title = stringResource(R.string.card_screen_title))

            // Passed to onboardingItem to mark whether the card is the step being shown.
            val isCardInformation = onboarding is Onboarding.Card.CardInformation

            DemoLoyalityCard(
                modifier = Modifier.onboardingItem(map, Onboarding.Card.CardInformation, isCardInformation)
            )

            RemovableBanner(
                bannerResource = R.drawable.loyality_onboarding_banner,
                onClick = {},
                onHide = {}
            )

            // Same flag for the transaction history, which is true only on the Transactions step.
            val isTransactions = onboarding is Onboarding.Card.Transactions

            TransactionsHistory(
                modifier = Modifier.onboardingItem(
                    map,
                    Onboarding.Card.Transactions,
                    isTransactions
                )
            )

        }

        // Remembered per onFinish. It reads isLastElement when it is invoked, not when it is
        // created, so it does not go stale between steps.
        val onNext: () -> Unit = remember(onFinish) {
            {
                if (!isLastElement) {
                    currentIndex++
                } else {
                    onFinish()
                }
            }
        }

        // Declared after the Column inside the Box, so it draws over the whole screen. Tapping it
        // behaves like the card's next action.
        OnboardingScrim(onClick = onNext)

        // Highlighted copy of the current item, drawn above the scrim at its measured offset
        if (onboarding is Onboarding.Card.CardInformation) {
            // The onSecondary background is drawn behind the copy, and the offset matches the
            // position stored for this step.
            DemoLoyalityCard(
                modifier = Modifier
                    .offset(y = (map[Onboarding.Card.CardInformation] ?: 0f).dp)
                    .background(MaterialTheme.colorScheme.onSecondary)
            )
        } else if (onboarding is Onboarding.Card.Transactions) {
            // Same treatment for the transaction history when the Transactions step is active.
            TransactionsHistory(
                modifier = Modifier
                    .offset(y = (map[Onboarding.Card.Transactions] ?: 0f).dp)
                    .background(MaterialTheme.colorScheme.onSecondary)
            )
        }

        val title = onboarding.title
        val description = onboarding.description
        val iconRes = onboarding.iconRes
        val itemsCounter = onboarding.itemsCounter
        // False only on the first step.
        val hasPrevious = currentIndex != 0

        val cardAlignment = onboarding.cardAlignment
        // No remember keys are needed, because the lambda writes state through the delegate
        // instead of capturing a value.
        val onPrevious: () -> Unit = remember {
            {
                currentIndex--
            }
        }
        // Same branching as onNext, so the card's next button and the scrim tap advance
        // identically.
        val onNextCard: () -> Unit = remember(onFinish) {
            {
                if (!isLastElement) {
                    currentIndex++
                } else {
                    onFinish()
                }
            }
        }
        // Declared last, so it sits above both the scrim and the highlighted copy.
        OnboardingCard(
            title,
            description,
            iconRes,
            itemsCounter,
            isLastElement,
            hasPrevious,
            cardAlignment,
            onClickPrevious = onPrevious,
            onClickNext = onNextCard
        )
    }

}

@Composable
private fun DemoLoyalityCard(
    modifier: Modifier
) {
    // All arguments are fixed literals, so the card looks the same on every run. The caller's
    // modifier comes first and the padding is appended after it.
    LoyalityCard(
        modifier.padding(MaterialTheme.spacers.medium),
        7180,
        "",
        3,
        0.0,
        "",
        true,
        false,
        {},
        {}
    )
}


@Composable
private fun TransactionsHistory(modifier: Modifier) {
    // Keeps a reference to the mock map across recompositions.
    val demoTransaction = remember { Mock.demoTransactionsMap }

    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(
                horizontal = MaterialTheme.spacers.extraLarge,
                vertical = MaterialTheme.spacers.large
            )
    ) {
        // The filter is fixed to YEAR and its callback does nothing, so it is display only.
        TitleAndFilter(Modifier, false, CardFilterType.YEAR, {})
        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))
        // Iterates the mock map's entries and looks each key up in the remembered reference. If a
        // lookup gives null, return@Column stops rendering the remaining groups.
        for (transactionsMap in Mock.demoTransactionsMap) {
            val transactions = remember {
                demoTransaction[transactionsMap.key]
            } ?: return@Column
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium),
                horizontalAlignment = Alignment.Start
            ) {
                // The group key is shown as a header in the secondary colour at 40% alpha.
                Text(
                    text = transactionsMap.key,
                    color = MaterialTheme.colorScheme.secondary.copy(.4f),
                    style = MaterialTheme.typography.labelLarge
                )
                // Transactions are rendered in list order, one TransactionItem each.
                for (i in transactions.indices) {
                    val transaction = remember { transactions[i] }
                    TransactionItem(amount = transaction.amount, time = transaction.date, type = transaction.type)
                }
                Spacer(Modifier.height(MaterialTheme.spacers.large))
            }
        }
    }
}

@Composable
private fun CardOnboardingPreview() {
    // Wraps the screen in the app theme and a Scaffold, with a no-op onFinish.
    MegahandTheme {
        Scaffold { CardOnboarding(onFinish = {}) }
    }
}
