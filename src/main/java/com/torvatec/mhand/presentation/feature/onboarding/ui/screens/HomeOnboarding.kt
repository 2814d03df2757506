/*
 * Runs the home tab's two-step coach-mark over a demo page built from a header, a row of demo
 * stories and a sample loyalty card. It works like the catalog walk: a remembered index selects
 * the Onboarding.Home step, and the demo items record their place in a shared offset map. A scrim
 * takes taps as Next, a highlighted copy of the current item is drawn above it, and the card shows
 * the step's texts. onFinish is called from Next on the last step.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.onboarding.model.Onboarding
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingCard
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingScrim
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.onboardingItem
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.onboardingItemOffset
import com.torvatec.mhand.presentation.feature.shared.MLazyRow
import com.torvatec.mhand.presentation.feature.shared.header.ui.Header
import com.torvatec.mhand.presentation.feature.shared.loyalityCard.HomeLoyalityCard
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

// Title and picture of each demo story
private val demoStories = listOf(
    "Новинки" to R.drawable.onboarding_story_1,
    "Акции" to R.drawable.onboarding_story_2,
    "Стиль" to R.drawable.onboarding_story_3,
    "Уход" to R.drawable.onboarding_story_4,
)

/**
 * Coach-marks of the home tab over a demo page: the stories row, then the loyalty card.
 */
@Composable
fun HomeOnboarding(onFinish: () -> Unit) {
    // Plain remember: leaving composition or recreating the activity starts the walk again at
    // Stories.
    var currentIndex by remember { mutableIntStateOf(0) }
    // Recomputed only when the step changes, since the scenario getter builds a new list on each
    // read.
    val onboarding = remember(currentIndex) { Onboarding.Home.scenario[currentIndex] }
    val isLastElement by remember {
        // There are two steps, so index 1, Loyality, is the last one and turns Next into finish.
        derivedStateOf { currentIndex == Onboarding.Home.scenario.lastIndex }
    }
    // Maps each step object to the Float recorded by onboardingItem and read back by
    // onboardingItemOffset. It is a snapshot map, so updates recompose the copy.
    val offsetsMap = remember { mutableStateMapOf<Onboarding, Float>() }

    val onNext: () -> Unit = remember(onFinish) {
        {
            // isLastElement is read at click time, so onFinish is the only key needed.
            if (!isLastElement) currentIndex++ else onFinish()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth()) {
            // The header is part of the demo only and is never highlighted.
            Header(displayLogo = true)

            // onboardingItem follows the vertical padding in the chain, so it sees the row inside
            // that padding.
            MLazyRow(
                modifier = Modifier
                    .padding(vertical = MaterialTheme.spacers.medium)
                    .onboardingItem(offsetsMap, Onboarding.Home.Stories, onboarding is Onboarding.Home.Stories),
                items = demoStories,
                content = homeOnboardingLambda1,
            )

            DemoLoyalityCard(
                modifier = Modifier.onboardingItem(
                    offsetsMap,
                    Onboarding.Home.Loyality,
                    onboarding is Onboarding.Home.Loyality
                )
            )
        }

        // Taps anywhere on the scrim advance like the card's Next.
        OnboardingScrim(onClick = onNext)

        // Highlighted copy of the current item, drawn above the scrim at its measured offset
        if (onboarding is Onboarding.Home.Stories) {
            // The copy mirrors the original's padding. It moves up by the medium spacer and adds
            // the same vertical padding inside its background, so the stories line up with the
            // originals with a filled band above and below. If medium were 16dp, the -16dp offset
            // plus 16dp top padding returns the content to the recorded y.
            MLazyRow(
                modifier = Modifier
                    .onboardingItemOffset(offsetsMap, onboarding)
                    .offset(y = -MaterialTheme.spacers.medium)
                    .background(MaterialTheme.colorScheme.onSecondary)
                    .padding(vertical = MaterialTheme.spacers.medium),
                items = demoStories,
                content = homeOnboardingLambda2,
            )
        } else if (onboarding is Onboarding.Home.Loyality) {
            // The loyalty copy needs no shift, because DemoLoyalityCard applies its padding after
            // the incoming modifier in both places.
            DemoLoyalityCard(
                modifier = Modifier
                    .onboardingItemOffset(offsetsMap, onboarding)
                    .background(MaterialTheme.colorScheme.onSecondary)
            )
        }

        // hasPrevious is false only on step 0; onClickPrevious just decrements.
        OnboardingCard(
            title = onboarding.title,
            description = onboarding.description,
            iconRes = onboarding.iconRes,
            itemCounter = onboarding.itemsCounter,
            isFinish = isLastElement,
            hasPrevious = currentIndex != 0,
            alignment = onboarding.cardAlignment,
            onClickPrevious = { currentIndex-- },
            onClickNext = onNext,
        )
    }
}

@Composable
private fun DemoLoyalityCard(modifier: Modifier) {
    // Fixed sample values, an empty QR url and no-op callbacks; isOnboarding = true is passed on
    // to HomeLoyalityCard.
    HomeLoyalityCard(
        modifier = modifier.padding(MaterialTheme.spacers.medium),
        cashback = 3,
        cardQRUrl = "",
        cardBalance = 7180.0,
        isOnboarding = true,
        showQR = {},
        openProfile = {},
    )
}

@Preview
@Composable
private fun HomeOnboardingPreview() {
    MegahandTheme {
        // Runs homeOnboardingLambda4 inside MegahandTheme for the preview.
        homeOnboardingLambda4()
    }
}
