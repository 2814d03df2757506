/*
 * Builds the main screen's scrollable body from one MainUiState snapshot and sends user actions to
 * MainScreenCallback. Content stacks top to bottom: stories row, optional loyalty card with help
 * buttons, coupon banner, collections slider, discount banner, brands list and a closing spacer.
 * The only state written here is showQrCodeView, which the card's QR action sets to true and which
 * is shared with the caller. Scroll position lives in the ScrollState supplied from outside, not
 * in this class.
 */
package com.torvatec.mhand.ui.screens.main.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.ui.components.main.BrandsList
import com.torvatec.mhand.ui.components.main.CollectionsSlider
import com.torvatec.mhand.ui.components.main.HelpButtons
import com.torvatec.mhand.ui.components.main.LoyalityCardInfo
import com.torvatec.mhand.ui.components.main.StoriesItem
import com.torvatec.mhand.ui.components.shared.MLazyRow
import com.torvatec.mhand.ui.components.shared.RemovableBannerNew

internal class MainScreenContentBody(
    private val scrollState: ScrollState,
    private val state: MainUiState,
    private val callback: MainScreenCallback,
    private val showQrCodeView: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Background comes before padding in the modifier chain, so the white fill covers the
        // whole area while the content is inset by the scaffold padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(Color.White)
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(25.dp),
        ) {
            // A story click reports the index that MLazyRow supplies, not the item itself.
            MLazyRow(
                items = state.storiesList,
            ) { item, stateIndex ->
                StoriesItem(item) { callback.onClickStory(stateIndex) }
            }

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When card is null the whole loyalty block is skipped, but the help buttons below
                // still render.
                state.card?.let {
                    // The card balance comes from the card, while cashback comes from the profile.
                    // Keying remember on showQrCodeView keeps the same QR lambda across
                    // recompositions until that state object changes.
                    LoyalityCardInfo(
                        balanceCard = it.balance,
                        balance = state.profile.cashback,
                        barcodeUrl = it.barcodeUrl,
                        showQrCode = remember(showQrCodeView) {
                            { showQrCodeView.value = true }
                        },
                        navigateToProfile = callback::navigateToProfile
                    )
                }

                HelpButtons(
                    navigateToHelp = callback::navigateToHelp,
                    navigateToAboutService = callback::navigateToAboutService
                )
            }

            // bannerUrls is positional, and index 0 feeds the coupon banner. The size check avoids
            // an out-of-bounds read when the list is empty.
            val bannerUrl = if (state.bannerUrls.isNotEmpty()) state.bannerUrls[0] else ""
            // Deleting from here passes false to tell it apart from closing via
            // the sheet.
            RemovableBannerNew(
                modifier = Modifier.padding(horizontal = 15.dp),
                visible = state.showCouponBanner,
                url = bannerUrl,
                onClick = callback::showCouponBottomSheet,
                onDeleteClick = { callback.hideCouponBanner(false) }
            )

            CollectionsSlider(itemsMap = state.collectionsMap)

            // Index 1 feeds the discount banner, so a list with fewer than two entries leaves this
            // banner without a real URL.
            val discountBannerUrl = if (state.bannerUrls.size > 1) state.bannerUrls[1] else ""
            // The visibility of both banners follows state flags and not whether a URL exists.
            // Tapping this banner does nothing, and only its delete action reaches the callback.
            RemovableBannerNew(
                modifier = Modifier.padding(horizontal = 15.dp),
                visible = state.showDiscountBanner,
                url = discountBannerUrl,
                onClick = {},
                onDeleteClick = callback::hideDiscountBanner
            )

            BrandsList(state.brandsList)

            // Fixed 30 dp gap after the brands list at the end of the scroll.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
