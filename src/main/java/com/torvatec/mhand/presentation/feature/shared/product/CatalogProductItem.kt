/*
 * The card's layout is a column: a 220dp photo area with the heart laid over it, then the price
 * block. Every action goes through ProductCardCallback by product id, and the card keeps no state
 * besides its interaction source. Because the heart's colour comes from product.isFavourite,
 * toggling changes the look only when the caller passes back an updated product.
 */
package com.torvatec.mhand.presentation.feature.shared.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.feature.shared.product.callback.ProductCardCallback
import com.torvatec.mhand.presentation.feature.shared.product.components.CardProductInformation
import com.torvatec.mhand.presentation.feature.shared.product.components.PhotosSlider
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Product card of the catalog and home grids: photos with the favourite heart, then price and
 * title. A tap opens the product.
 */
@Composable
fun CatalogProductItem(
    modifier: Modifier = Modifier,
    product: Product,
    callback: ProductCardCallback,
) {
    // indication = null removes the ripple from the whole card. The remembered interaction source
    // keeps the same instance across recompositions.
    Column(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { callback.openProductDetailScreen(product.id) }
        ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal),
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed height gives every card an equally tall photo area, whatever the image sizes
        // are.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // The slider comes first, so the heart declared after it is drawn on top, in the
            // TopEnd corner set by the Box.
            PhotosSlider(modifier = Modifier.fillMaxWidth().height(220.dp), images = product.photos)
            // The tint stays graphite in both states; only the background switches between primary
            // for a favourite and white.
            SmallIconButton(
                modifier = Modifier.padding(6.dp),
                icon = ImageVector.vectorResource(R.drawable.ic_heart),
                tint = ColorTokens.graphite,
                backgroundColor = if (product.isFavourite) MaterialTheme.colorScheme.primary else Color.White,
                iconPadding = 6.dp,
                onClick = { callback.toggleFavourite(product.id) }
            )
        }
        // The price and size fields are passed through unchanged. titleMaxLines = 2 caps how many
        // lines a long title takes.
        CardProductInformation(
            actualPrice = product.actualPrice,
            oldPrice = product.oldPrice,
            cashbackPoints = product.cashbackPoints,
            discount = product.discount,
            isPercentDiscount = product.isPercentDiscount,
            title = product.title,
            titleMaxLines = 2,
            size = product.size,
            condition = product.condition
        )
    }
}
