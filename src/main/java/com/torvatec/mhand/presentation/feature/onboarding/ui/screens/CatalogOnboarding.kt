/*
 * Runs the catalog tab's two-step coach-mark over a demo page. A remembered step index picks the
 * current Onboarding.Catalog step, and everything else follows from it. The demo items register
 * under their step in a shared offset map, and a scrim covers the page. A highlighted copy of the
 * current item is drawn above the scrim from the map, and the card on top shows the step's texts.
 * Next, from the card or a tap on the scrim, advances the index, and calls onFinish after the last
 * step.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.torvatec.domain.util.Mock
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.catalog.ui.components.categories.CategoriesGrid
import com.torvatec.mhand.presentation.feature.onboarding.model.Onboarding
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingCard
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingScrim
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.onboardingItem
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.onboardingItemOffset
import com.torvatec.mhand.presentation.feature.shared.text.SearchField
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Coach-marks of the catalog tab over a demo page: the search field, then the categories.
 */
@Composable
fun CatalogOnboarding(onFinish: () -> Unit) {
    // Plain remember, so the walk restarts at step 0 if the composable leaves composition or the
    // activity is recreated.
    var currentIndex by remember { mutableIntStateOf(0) }
    // Keyed on currentIndex: the scenario getter builds a new list, and this lookup runs again
    // only when the step changes.
    val onboarding = remember(currentIndex) { Onboarding.Catalog.scenario[currentIndex] }
    val isLastElement by remember {
        // Reads currentIndex itself, so it updates without a key. With two steps lastIndex is 1,
        // so index 1 gives true.
        derivedStateOf { currentIndex == Onboarding.Catalog.scenario.lastIndex }
    }
    // A snapshot map keyed by step object, so writes through onboardingItem recompose the copy
    // placed by onboardingItemOffset.
    val offsetsMap = remember { mutableStateMapOf<Onboarding, Float>() }

    val onNext: () -> Unit = remember(onFinish) {
        {
            // isLastElement is read at click time, so this remembered lambda needs only onFinish
            // as a key. At index 0 Next moves to 1; at index 1 it calls onFinish and leaves the
            // index as it is.
            if (!isLastElement) currentIndex++ else onFinish()
        }
    }

    // Children stack in order: demo page, scrim, highlighted copy, then the card on top.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth()) {
            // The Boolean tells onboardingItem whether this item is the current step.
            DemoSearchField(
                Modifier.onboardingItem(offsetsMap, Onboarding.Catalog.Search, onboarding is Onboarding.Catalog.Search)
            )
            DemoCategories(
                Modifier.onboardingItem(
                    offsetsMap,
                    Onboarding.Catalog.Categories,
                    onboarding is Onboarding.Catalog.Categories
                )
            )
        }

        // A tap anywhere on the scrim acts like the card's Next.
        OnboardingScrim(onClick = onNext)

        // Highlighted copy of the current item, drawn above the scrim at its measured offset
        if (onboarding is Onboarding.Catalog.Search) {
            DemoSearchField(
                Modifier
                    .onboardingItemOffset(offsetsMap, onboarding)
                    .background(MaterialTheme.colorScheme.onSecondary)
            )
        } else if (onboarding is Onboarding.Catalog.Categories) {
            DemoCategories(
                Modifier
                    .onboardingItemOffset(offsetsMap, onboarding)
                    .background(MaterialTheme.colorScheme.onSecondary)
            )
        }

        // The card receives hasPrevious false on step 0; onClickPrevious itself only decrements.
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
private fun DemoSearchField(modifier: Modifier) {
    // The incoming modifier goes on the outer Box, so the measured item includes the padding
    // around the field.
    Box(modifier.padding(MaterialTheme.spacers.medium)) {
        SearchField(
            query = "",
            placeholder = stringResource(R.string.search_bar_placeholder),
            onValueChange = {},
        )
    }
}

@Composable
private fun DemoCategories(modifier: Modifier) {
    // Padding is chained after the incoming modifier, so it also lies inside the measured area.
    CategoriesGrid(
        modifier = modifier.padding(MaterialTheme.spacers.medium),
        categories = Mock.demoCategories,
        onClickCategory = {},
    )
}

@Preview
@Composable
private fun CatalogOnboardingPreview() {
    MegahandTheme {
        // Runs catalogOnboardingLambda2 inside MegahandTheme for the preview.
        catalogOnboardingLambda2()
    }
}
