/*
 * Renders one product as a tappable 100dp-high row for checkout lists. Taps go straight to the
 * caller's onClick with no press feedback. The row lays out a fixed-width photo, a 15dp gap and
 * the information block, which gets the remaining width. Every displayed value comes from one
 * Product, and only its first photo is used. A preview at the end shows the row with a long title
 * and no photos.
 */
package com.torvatec.mhand.presentation.feature.shared.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.presentation.feature.shared.product.components.CardProductInformation
import com.torvatec.mhand.presentation.feature.shared.product.components.ProductPhoto
import com.torvatec.mhand.presentation.theme.MegahandTheme

/**
 * Compact checkout row, fixed at 100dp tall: photo on the left, price and title on the right.
 */
@Composable
fun CheckoutProductItem(
    modifier: Modifier = Modifier,
    model: Product,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null below, a tap fires onClick without a ripple or other press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .height(100.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Width comes before fillMaxSize, so the photo stays 100dp wide and stretches to the row's
        // 100dp height; a product without photos passes an empty URL instead of failing on
        // firstOrNull.
        ProductPhoto(
            modifier = Modifier
                .width(100.dp)
                .fillMaxSize(),
            photoUrl = model.photos.firstOrNull() ?: ""
        )
        Spacer(modifier = Modifier.width(15.dp))
        // This is the only weighted child, so it takes all the width left after the 100dp photo
        // and the 15dp gap.
        CardProductInformation(
            modifier = Modifier
                .weight(weight = 0.7f),
            actualPrice = model.actualPrice,
            oldPrice = model.oldPrice,
            cashbackPoints = model.cashbackPoints,
            discount = model.discount,
            isPercentDiscount = model.isPercentDiscount,
            title = model.title,
            titleMaxLines = 2,
            size = model.size,
            condition = model.condition
        )
    }
}

/**
 * An empty photo list and a title far longer than two lines show the missing-photo fallback and
 * the two-line title limit.
 */
@Preview
@Composable
private fun OrderHistoryProductItemPreview() {
    MegahandTheme(false) {
        CheckoutProductItem(
            modifier = Modifier.fillMaxWidth(),
            model = Product(
                id = 123,
                title = "Some product title, ass aaaaaaaa aaaaaaaaa aaaaaaaaaaaaaaaa aaaaaaa",
                isFavourite = false,
                isInCart = true,
                cashbackPoints = 43.0,
                photos = emptyList(),
                oldPrice = 10000.0,
                actualPrice = 7000.0,
                discount = 30.0,
                isPercentDiscount = true,
            ),
            onClick = {}
        )
    }
}
