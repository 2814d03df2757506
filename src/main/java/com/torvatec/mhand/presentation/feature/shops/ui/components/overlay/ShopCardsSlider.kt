/*
 * Shows a horizontal pager of shop cards whose current page stays in step with currentShopIndex in
 * both directions. One effect scrolls the pager when the parent's index changes. Another reports
 * each page the pager settles on through onSelect, so a swipe comes back as the new index without
 * a second scroll. Each page reads its shop from the list by page number and passes it to the two
 * buttons' callbacks.
 */
package com.torvatec.mhand.presentation.feature.shops.ui.components.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.torvatec.domain.feature.shops.model.Shop
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.SmallButton
import com.torvatec.mhand.presentation.theme.paddings
import com.torvatec.mhand.presentation.theme.spacers
import kotlinx.collections.immutable.ImmutableList

/**
 * One card per shop, swiped sideways. The card shown is the chosen shop: a swipe chooses its shop and
 * a shop chosen on the map brings its card.
 */
@Composable
fun ShopCardsSlider(
    modifier: Modifier = Modifier,
    shops: ImmutableList<Shop>,
    currentShopIndex: Int,
    onSelect: (index: Int) -> Unit,
    onClickDiscount: () -> Unit,
    onClickCall: (phone: String) -> Unit,
) {
    // initialPage counts only when the state is first created; later index changes arrive through
    // the effect below. The page count lambda reads shops.size, so a new list changes the number
    // of pages.
    val pagerState = rememberPagerState(initialPage = currentShopIndex) { shops.size }
    // The collector below runs as long as the pager does, so it reads the latest onSelect through
    // this state rather than the one captured at launch.
    val select by rememberUpdatedState(onSelect)

    LaunchedEffect(currentShopIndex) {
        // Skips scrolling when the pager already shows the index. For example, a swipe to page 3
        // is reported through onSelect and comes back as currentShopIndex 3.
        if (pagerState.currentPage != currentShopIndex) pagerState.animateScrollToPage(currentShopIndex)
    }
    LaunchedEffect(pagerState) {
        // settledPage changes only once scrolling stops, so an animated jump from page 0 to 4
        // reports 4 alone, not the pages passed. The first collected value reports the starting
        // page too.
        snapshotFlow { pagerState.settledPage }.collect { select(it) }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageSpacing = MaterialTheme.spacers.normal
    ) { page ->
        val shop = shops[page]
        Column(
            Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.large)
                .background(MaterialTheme.colorScheme.onSecondary)
                .padding(MaterialTheme.paddings.giant),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)
        ) {
            Text(
                text = shop.address,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = shop.workHours,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
                style = MaterialTheme.typography.labelMedium
            )
            Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)) {
                // Both buttons take weight 1f, so they split the row's width equally.
                Button(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.discount_calendar),
                    onClick = onClickDiscount
                )
                SmallButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.shop_contact_phone_text),
                    onClick = { onClickCall(shop.phone) }
                )
            }
        }
    }
}
