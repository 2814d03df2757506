/*
 * Runs a step-by-step profile onboarding over a static demo copy of the profile screen, built from
 * fixed sample data with no-op callbacks. ProfileOnboarding keeps the current step index, and the
 * step shown is read from Onboarding.Profile.scenario. The profile demo cards record their
 * positions into a shared offsets map, which both the scroll-to-step logic and the highlighted
 * copies read. Layers are stacked in one Box: the scrolling demo content, then a scrim, then a
 * copy of the highlighted card, and last the onboarding card with its navigation.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import androidx.compose.ui.tooling.preview.Preview
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.onboarding.model.Onboarding
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingCard
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.onboardingItem
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.onboardingItemOffset
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingScrim
import com.torvatec.mhand.presentation.feature.profile.ui.ProfileContentSelector
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.CardCashbackBar
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.ProfileUserInfo
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.ReferalsCard
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.UserAddressesCard
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract
import com.torvatec.mhand.presentation.feature.shared.banner.RemovableBanner
import com.torvatec.mhand.presentation.feature.shared.header.ui.Header
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

import kotlinx.coroutines.launch

@Composable
fun ProfileOnboarding(onFinish: () -> Unit) {
    var currentIndex by remember { mutableIntStateOf(0) }
    // Keyed on currentIndex, so the step is looked up again each time the index changes; the index
    // must stay within 0..lastIndex of scenario or this lookup throws.
    val onboarding = remember(currentIndex) { Onboarding.Profile.scenario[currentIndex] }
    // derivedStateOf reads currentIndex, which is state, so this flag updates without a key on
    // remember; scrollToNext relies on it to decide between advancing and finishing.
    val isLastElement by remember {
        derivedStateOf { currentIndex == Onboarding.Profile.scenario.lastIndex }
    }
    // Keyed by step, holding a Float offset for each step. Nothing in this file writes to it
    // directly: it is handed to onboardingItem and onboardingItemOffset, and scrollToNext reads
    // from it.
    val offsetsMap = remember { mutableStateMapOf<Onboarding, Float>() }

    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // Remembered once so the same lambda instance reaches OnboardingCard on every recomposition.
    // It does no bounds check; it must only run while currentIndex is above 0, and hasPrevious is
    // passed to the card for that.
    val onBack = remember {
        {
            currentIndex -= 1
        }
    }

    // Advances to the next step (or finishes) and scrolls to the current item
    val scrollToNext = {
        scope.launch {

            // On the last step the index is not changed, so after onFinish the scroll below
            // targets the last step's own offset again.
            if (!isLastElement) {
                currentIndex += 1
            } else {
                onFinish()
            }

            // The target is the step at the index just set above, read from state. A step with no
            // recorded offset scrolls to 0, and the target is always 200 pixels past the recorded offset.
            val scrollTo = (offsetsMap[Onboarding.Profile.scenario[currentIndex]] ?: 0f).toInt()
            // animateScrollTo suspends, which is why this runs inside scope.launch. For example, a
            // recorded offset of 350.7 is truncated by toInt to 350, and the scroll animates to
            // 550.
            scrollState.animateScrollTo(scrollTo + 200)
        }
    }

    // Exactly one of these three flags can be true at a time, because onboarding is a single
    // value; a step of any other type sets none, and no highlighted copy is drawn.
    val isShowingPersonalInfo = onboarding is Onboarding.Profile.PersonalInfo
    val isShowingCashbackInfo = onboarding is Onboarding.Profile.CashbackBar
    val isShowingReferalSystem = onboarding is Onboarding.Profile.ReferalSystem

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.verticalScroll(scrollState)
        ) {
            Header(
                title = stringResource(R.string.profile_screen_title),
            )
            RemovableBanner(
                bannerResource = R.drawable.profile_onboarding_banner,
                onClick = {},
                onHide = {}
            )

            Box(
                Modifier.padding(horizontal = MaterialTheme.spacers.extraLarge)
            ) {
                // Given the fixed UserData state and a no-op callback, so the selector is
                // display-only here.
                ProfileContentSelector(ProfileContract.State.UserData, {})
            }

            Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))

            // The noAlpha flag is true only while this card is the current step; the same pattern
            // is used for the cashback and referral cards below.
            DemoPersonalInfo(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacers.medium)
                    .onboardingItem(
                        offsetsMap,
                        Onboarding.Profile.PersonalInfo,
                        noAlpha = isShowingPersonalInfo
                    )
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))

            // Passed false, so the in-list card stays collapsed; the highlighted copy further down
            // passes true and shows the cashback bar.
            DemoCashbackCard(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacers.medium)
                    .onboardingItem(
                        offsetsMap,
                        Onboarding.Profile.CashbackBar,
                        noAlpha = isShowingCashbackInfo
                    ),
                false
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))

            Column(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacers.extraLarge),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.large)
            ) {
                // Not wrapped in onboardingItem, so the addresses card has no step, no recorded
                // offset and no highlighted copy.
                UserAddressesCard(
                    list = emptyList(),
                    selected = 0,
                    onSelect = {},
                    onAddressChange = { },
                    openAddressMap = {}
                )
            }

            // The referral values are fixed demo data; onShare does nothing.
            ReferalsCard(
                modifier = Modifier
                    .padding(MaterialTheme.spacers.medium)
                    .onboardingItem(
                        offsetsMap,
                        Onboarding.Profile.ReferalSystem,
                        noAlpha = isShowingReferalSystem
                    ),
                referalCode = "5GH78",
                referalProfit = 0,
                referals = emptyList(),
                onShare = {}
            )

            // Adds 150 dp to the end of the scroll content, so the scroll range reaches past the
            // referral card.
            Spacer(modifier = Modifier.height(150.dp))
        }

        // Declared after the Column, so it draws above all the demo content; a tap advances
        // exactly as the card's Next action does.
        OnboardingScrim(
            onClick = { scrollToNext() }
        )

        // The current step's card is drawn a second time here, above the scrim, and positioned by
        // onboardingItemOffset from the same offsets map; its content mirrors the matching card in
        // the list.
        if (isShowingPersonalInfo) {
            DemoPersonalInfo(
                modifier = Modifier
                    .onboardingItemOffset(offsetsMap, onboarding)
                    .background(MaterialTheme.colorScheme.onSecondary)
                    .padding(horizontal = MaterialTheme.spacers.extraLarge)
                    .padding(bottom = MaterialTheme.spacers.medium)
            )
        } else if (isShowingCashbackInfo) {
            // Passed true, so this copy is expanded while the in-list card stays collapsed.
            DemoCashbackCard(
                modifier = Modifier
                    .onboardingItemOffset(offsetsMap, onboarding)
                    .background(MaterialTheme.colorScheme.onSecondary)
                    .padding(MaterialTheme.spacers.extraLarge), true
            )
        } else if (isShowingReferalSystem) {
            ReferalsCard(
                modifier = Modifier
                    .onboardingItemOffset(offsetsMap, onboarding)
                    .background(MaterialTheme.colorScheme.onSecondary)
                    .padding(MaterialTheme.spacers.extraLarge),
                referalCode = "5GH78",
                referalProfit = 0,
                referals = emptyList(),
                onShare = {}
            )
        }

        // Last child of the Box, so it draws above the scrim and the highlighted copy. Its text,
        // icon, counter and alignment all come from the current step, and isFinish marks the step
        // on which Next calls onFinish.
        OnboardingCard(
            title = onboarding.title,
            description = onboarding.description,
            iconRes = onboarding.iconRes,
            itemCounter = onboarding.itemsCounter,
            alignment = onboarding.cardAlignment,
            isFinish = isLastElement,
            hasPrevious = currentIndex != 0,
            onClickPrevious = onBack,
            onClickNext = { scrollToNext() }
        )
    }
}

/**
 * Wraps ProfileUserInfo with fixed sample values and a no-op edit action, so the same content can
 * be placed both in the list and in the highlighted overlay.
 */
@Composable
private fun DemoPersonalInfo(modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        ProfileUserInfo(
            fullName = "Иван Иванов",
            birthday = "29.01.19999",
            city = "Москва",
            phoneNumber = "+7 900 000 00 00",
            email = "demo.user@mail.example",
            onEditProfile = {}
        )
    }
}

/**
 * A self-contained cashback card whose only input is isExpanded: it picks the chevron icon and
 * decides whether the cashback bar is shown below the header row.
 */
@Composable
private fun DemoCashbackCard(
    modifier: Modifier,
    isExpanded: Boolean
) {
    // Keyed on isExpanded, so the icon resource is chosen again only when the flag changes.
    val expandIconRes = remember(isExpanded) {
        if (isExpanded) R.drawable.ic_chevron_top else R.drawable.ic_chevron_bottom
    }

    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
                shape = MaterialTheme.shapes.large
            )
            .padding(MaterialTheme.spacers.large)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the remaining row width, which pushes the percentage
            // and the icon to the end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.cashback),
                style = MaterialTheme.typography.headlineMedium
            )
            // The displayed "4%" and the cashback = 4 passed to CardCashbackBar below are separate
            // literals and must be changed together.
            Text(
                text = "4%",
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))
            Icon(
                imageVector = ImageVector.vectorResource(expandIconRes),
                contentDescription = null
            )
        }
        if (isExpanded) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))
            CardCashbackBar(
                cashback = 4
            )
        }
    }
}

/**
 * Renders the onboarding in the IDE preview inside MegahandTheme, so that MaterialTheme.spacers
 * and the colors resolve; onFinish does nothing.
 */
@Preview
@Composable
private fun ProfileOnboardingPreview() {
    MegahandTheme {
        ProfileOnboarding(onFinish = {})
    }
}
