/*
 * Draws the layer over the shops map: contact info for the selected shop at the top left, a card
 * slider at the bottom and, on demand, a discount calendar bottom sheet. The shown shop is looked
 * up by index, and slider selections go up through onSelect. Whether the sheet is open is local
 * state, set by the slider's discount click and cleared on dismiss.
 */
package com.torvatec.mhand.presentation.feature.shops.ui.components.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torvatec.domain.feature.shops.model.Shop
import com.torvatec.mhand.presentation.feature.shops.ui.components.bottomsheet.DiscountCalendarBottomSheet
import com.torvatec.mhand.presentation.theme.spacers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun ShopsMapOverlay(
    shops: ImmutableList<Shop>,
    currentShopIndex: Int,
    onSelect: (index: Int) -> Unit,
    onClickDial: (phone: String) -> Unit,
) {
    // Held across recompositions; the sheet stays open while this is true.
    var discountCalendarVisible by remember { mutableStateOf(false) }

    // Recomputed only when shops or the index change; an empty list or an out-of-range index
    // throws here.
    val shop = remember(shops, currentShopIndex) { shops[currentShopIndex] }

    Box(Modifier.fillMaxSize()) {
        ContactInfo(
            Modifier
                .align(Alignment.TopStart)
                .padding(MaterialTheme.spacers.medium),
            phone = shop.phone,
            onClickDial = { onClickDial(shop.phone) },
        )

        ShopCardsSlider(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(MaterialTheme.spacers.medium),
            shops,
            currentShopIndex,
            onSelect = onSelect,
            onClickDiscount = { discountCalendarVisible = true },
            onClickCall = { _ -> onClickDial(shop.phone) },
        )
    }

    if (discountCalendarVisible) {
        // Built again on each recomposition while the sheet is visible.
        val discountWeeks = shop.discountWeeks.toPersistentList()
        DiscountCalendarBottomSheet(
            discountDays = discountWeeks,
            onDismissRequest = { discountCalendarVisible = false },
        )
    }
}
