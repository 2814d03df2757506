/*
 * Renders the last onboarding step for the "other" bottom sheet: a scrim, an explanatory card
 * pinned to the top, and a static replica of the bottom sheet anchored to the bottom of the
 * screen. OtherOnboarding stacks these layers in one Box, and DemoOtherBottomSheet builds the
 * replica from OtherModal with no-op callbacks. The caller's onFinish is handed to both the scrim
 * and the card.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.bottomsheet.OtherModal
import com.torvatec.mhand.presentation.feature.onboarding.model.CardAlignment
import com.torvatec.mhand.presentation.feature.onboarding.model.Onboarding
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.BottomSheetLikeIndicator
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingCard
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingScrim
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun OtherOnboarding(onFinish: () -> Unit){
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Emitted first, so it sits beneath the card and the sheet in the Box's drawing order.
        OnboardingScrim(onFinish)

        val definition = Onboarding.Other.BottomSheet

        // This is the last step and has no earlier one, so previous is a no-op and next ends
        // onboarding.
        OnboardingCard(
            title = definition.title,
            description = definition.description,
            iconRes = definition.iconRes,
            itemCounter = definition.itemsCounter,
            isFinish = true,
            hasPrevious = false,
            alignment = CardAlignment.TOP,
            onClickPrevious = { },
            onClickNext = onFinish
        )

        // Drawn last, the replica overlays the scrim, and its own alignment overrides the Box's
        // TopStart default.
        DemoOtherBottomSheet(
            modifier = Modifier
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable
private fun DemoOtherBottomSheet(
    modifier: Modifier,
){
    // Read from the active color scheme: when secondary equals Graphite this is false, and the
    // value is passed to OtherModal as isDarkTheme.
    val showShadow = MaterialTheme.colorScheme.secondary != ColorTokens.Graphite
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.onSecondary,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        BottomSheetLikeIndicator(modifier = Modifier.align(Alignment.TopStart))

        // Every handler is empty, so the replica only displays the modal.
        OtherModal(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacers.extraLarge, vertical = 15.dp),
            isDarkTheme = showShadow,
            isCouponAvailable = false,
            onClickDestination = { },
            onClickCoupon = { },
            onChangeTheme = { }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun OtherOnboardingPreview(){
    MegahandTheme {
    }
}
