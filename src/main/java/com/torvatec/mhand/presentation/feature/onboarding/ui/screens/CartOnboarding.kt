/*
 * Builds a non-interactive mock of the cart screen, dims it with a scrim, then redraws the first
 * product above the scrim with an onboarding card that explains it. A state map of offsets links
 * the two layers: it is passed to onboardingItem on the first product, and its CartItem entry
 * positions the highlighted copy. Tapping the scrim or the card's next button calls onFinish.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.util.Mock
import com.torvatec.mhand.presentation.feature.cart.ui.CartHeading
import com.torvatec.mhand.presentation.feature.cart.ui.components.CartSelectionOptions
import com.torvatec.mhand.presentation.feature.onboarding.model.CardAlignment
import com.torvatec.mhand.presentation.feature.onboarding.model.Onboarding
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingCard
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.onboardingItem
import com.torvatec.mhand.presentation.feature.onboarding.ui.components.OnboardingScrim
import com.torvatec.mhand.presentation.feature.shared.product.CartProductItem
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun CartOnboarding(onFinish: () -> Unit) {
    // A snapshot state map, so reading the CartItem entry below recomposes the copy when that
    // entry changes; remember keeps the same map across recompositions.
    val onboardingOffsets = remember { mutableStateMapOf<Onboarding, Float>() }

    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CartHeading()
            // Selection controls are shown with no-op callbacks, so they are only for looks.
            CartSelectionOptions(
                Modifier.padding(horizontal = MaterialTheme.spacers.medium),
                selected = false, onChange = {}, onToggleSelected = {}
            )

            // Only this product is tagged under Onboarding.Cart.CartItem, the same key the
            // highlighted copy reads from the map.
            DemoProduct(
                Modifier
                    .padding(MaterialTheme.spacers.medium)
                    .onboardingItem(
                        onboardingOffsets,
                        Onboarding.Cart.CartItem,
                        true
                    ),
                product = Mock.demoProduct,
            )

            Spacer(Modifier.height(MaterialTheme.spacers.small))
            DemoProduct(
                Modifier
                    .padding(horizontal = MaterialTheme.spacers.medium),
                product = Mock.demoProductsList[1],
            )
            Spacer(Modifier.height(MaterialTheme.spacers.large))
            DemoProduct(
                Modifier
                    .padding(horizontal = MaterialTheme.spacers.medium),
                product = Mock.demoProductsList[2],
            )

        }
        // The Box stacks children in order, so the scrim covers the mock list, and everything
        // declared after it is drawn above it.
        OnboardingScrim(onClick = onFinish)

        // Highlighted copy of the first product, drawn above the scrim at its measured position
        val cartItemOffset = onboardingOffsets[Onboarding.Cart.CartItem] ?: 0f
        // The copy adds its own medium padding inside its background, so its offset is pulled up
        // by that amount to keep the content aligned. For example, with an entry of 120f and a
        // medium spacer of 16.dp, the box starts at 104.dp and its content at 120.dp. Until the
        // entry is set, it falls back to 0f.
        DemoProduct(
            Modifier
                .offset(y = Dp(cartItemOffset) - MaterialTheme.spacers.medium)
                .background(MaterialTheme.colorScheme.onSecondary)
                .padding(MaterialTheme.spacers.medium),
            product = Mock.demoProduct,
        )

        // The with block resolves title, description, iconRes and itemsCounter from the CartItem
        // step. isFinish is true and hasPrevious is false, so the card is shown as a lone final
        // step whose previous action does nothing.
        with(Onboarding.Cart.CartItem) {
            OnboardingCard(
                title = title,
                description = description,
                iconRes = iconRes,
                itemCounter = itemsCounter,
                isFinish = true,
                hasPrevious = false,
                alignment = CardAlignment.BOTTOM,
                onClickPrevious = {},
                onClickNext = onFinish,
            )
        }
    }
}

/**
 * Wraps CartProductItem as always selected, with every action a no-op, so the demo items look real
 * but ignore input.
 */
@Composable
private fun DemoProduct(
    modifier: Modifier,
    product: Product,
) {
    CartProductItem(
        modifier = modifier,
        model = product,
        isSelected = true,
        onSelect = {},
        onClick = {},
        toggleFavourite = {},
        removeFromCart = {},
    )
}


@Preview("CartOnboarding")
@Composable
private fun CartOnboardingPreview() {
    // Previews the screen inside the app theme with an empty onFinish.
    MegahandTheme {
        CartOnboarding {}
    }
}
