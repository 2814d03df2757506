/*
 * Renders one cart row for a product and picks its layout from the product's availability.
 * CartProductItem dispatches to a selectable in-stock layout or a dimmed out-of-stock layout. The
 * in-stock layout shows a photo slider with a checkbox overlay and full price information. The
 * out-of-stock layout shows only the first photo, a label, the title and badges. Both layouts end
 * with the shared Actions row. The checkbox and heart keep local copies of their state, so a tap
 * flips the visual at once before the caller's callback runs. A new value from the caller replaces
 * that local copy.
 */
package com.torvatec.mhand.presentation.feature.shared.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.checkbox.CheckboxChecker
import com.torvatec.mhand.presentation.feature.shared.product.components.CardProductInformation
import com.torvatec.mhand.presentation.feature.shared.product.components.ConditionBadge
import com.torvatec.mhand.presentation.feature.shared.product.components.PhotosSlider
import com.torvatec.mhand.presentation.feature.shared.product.components.ProductPhoto
import com.torvatec.mhand.presentation.feature.shared.product.components.ProductTitle
import com.torvatec.mhand.presentation.feature.shared.product.components.SizeBadge
import com.torvatec.mhand.presentation.feature.shared.text.saver.BooleanSaver
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun CartProductItem(
    modifier: Modifier = Modifier,
    model: Product,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    toggleFavourite: () -> Unit,
    removeFromCart: () -> Unit
) {
    // Availability values other than IN_STOCK and OUT_OF_STOCK fall to the empty else branch, so
    // the item emits nothing and takes no space. isSelected and onSelect reach only the in-stock
    // layout.
    when (model.availability) {
        Product.Availability.IN_STOCK -> {
            InStockCartProductItem(
                modifier = modifier,
                product = model,
                isSelected = isSelected,
                onSelect = onSelect,
                onClick = onClick,
                toggleFavourite = toggleFavourite,
                removeFromCart = removeFromCart
            )
        }
        Product.Availability.OUT_OF_STOCK -> {
            OutOfStockCartProductItem(
                modifier = modifier,
                model = model,
                onClick = onClick,
                toggleFavourite = toggleFavourite,
                removeFromCart = removeFromCart
            )
        }
        else -> {}
    }
}

@Composable
private fun InStockCartProductItem(
    modifier: Modifier = Modifier,
    product: Product,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    toggleFavourite: () -> Unit,
    removeFromCart: () -> Unit
) {
    // The source is remembered so the same instance survives recomposition, and indication = null
    // means the row click draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The row has a fixed height of 180.dp. Taps that are not consumed by an inner clickable, such
    // as the checkbox overlay, reach onClick.
    Row(
        modifier = modifier
            .height(180.dp)
            .clickable(
                interactionSource = interactionSource, indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both halves use weight 0.5, so they split the width left after the spacer equally.
        // fillMaxSize stretches each half to the full 180.dp height.
        ImageSliderWithCheckbox(
            images = product.photos,
            isChecked = isSelected,
            onCheck = onSelect,
            modifier = Modifier
                .weight(0.5f)
                .fillMaxSize()
        )

        Spacer(Modifier.width(MaterialTheme.spacers.medium))

        // SpaceBetween keeps the product information at the top and pushes Actions to the bottom
        // of the fixed-height column.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at two lines so the information block and Actions fit the 180.dp
            // height together.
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
            Actions(
                isFavourite = product.isFavourite,
                onClickHeart = toggleFavourite,
                onClickDelete = removeFromCart
            )
        }
    }
}

/**
 * This layout takes no selection parameters, so a product shown through it cannot be checked from
 * this row.
 */
@Composable
fun OutOfStockCartProductItem(
    modifier: Modifier = Modifier,
    model: Product,
    onClick: () -> Unit,
    toggleFavourite: () -> Unit,
    removeFromCart: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // The 0.3 alpha dims the whole row, including the heart and trash buttons, but both stay
    // clickable.
    Row(
        modifier = modifier
            .alpha(0.3f)
            .height(180.dp)
            .clickable(
                interactionSource = interactionSource, indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the first photo is shown, and the URL falls back to an empty string when the
        // product has no photos.
        ProductPhoto(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxSize(),
            photoUrl = model.photos.firstOrNull().orEmpty()
        )

        Spacer(Modifier.width(MaterialTheme.spacers.medium))

        Column(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner column groups the label, title and badges into one block, so the outer
            // SpaceBetween places them together above Actions.
            Column(
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.out_of_stock),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.headlineSmall
                )
                ProductTitle(
                    value = model.title,
                    maxLines = 2
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SizeBadge(model.size)
                    ConditionBadge(model.condition)
                }
            }
            Actions(
                isFavourite = model.isFavourite,
                onClickHeart = toggleFavourite,
                onClickDelete = removeFromCart
            )
        }
    }
}

@Composable
private fun ImageSliderWithCheckbox(
    modifier: Modifier,
    images: List<String>,
    isChecked: Boolean,
    onCheck: () -> Unit
) {
    // The state is keyed on isChecked, so when the parent passes a different value the local copy
    // is recreated from it. Until then a tap's flip persists. For example, with isChecked false, a
    // tap shows checked and calls onCheck. If the parent then passes true, the state is rebuilt as
    // true; if it keeps passing false, the local true stays.
    var isCheckedLocal by remember(isChecked) { mutableStateOf(isChecked) }
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        PhotosSlider(
            modifier = Modifier.fillMaxSize(),
            images = images
        )
        // The hit area is 24.dp, offset 4.dp from the top-start corner over the slider. Its
        // clickable consumes the tap, so selecting a product does not also fire the row's onClick.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(x = 4.dp, y = 4.dp)
                .size(24.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // The local value flips first so the checkbox redraws immediately, then the
                    // caller is notified.
                    isCheckedLocal = !isCheckedLocal
                    onCheck()
                },
            contentAlignment = Alignment.Center
        ) {
            CheckboxChecker(isChecked = isCheckedLocal)
        }
    }
}

@Composable
private fun Actions(
    isFavourite: Boolean,
    onClickHeart: () -> Unit,
    onClickDelete: () -> Unit
) {
    // The local favourite flag is kept with rememberSaveable and keyed on isFavourite. A changed
    // value from the caller therefore resets it, while a local toggle persists until then.
    var isFavouriteLocal by rememberSaveable(
        isFavourite,
        BooleanSaver
    ) { mutableStateOf(isFavourite) }

    // The background is derived from the local flag rather than the parameter, so the heart fills
    // with the primary color right after a tap.
    val backgroundColor =
        if (isFavouriteLocal) MaterialTheme.colorScheme.primary
        else Color.Transparent

    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The heart flips its local state before calling onClickHeart, the same pattern as the
        // checkbox.
        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_heart),
            onClick = {
                isFavouriteLocal = !isFavouriteLocal
                onClickHeart()
            },
            borderColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = backgroundColor
        )
        // The delete button keeps no local state and only forwards the tap to the caller.
        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_trash),
            onClick = onClickDelete,
            borderColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = Color.Transparent
        )
    }
}

/**
 * This preview passes isSelected and isFavourite as true and an empty photo list, so it shows a
 * checked checkbox and a filled heart over an empty slider.
 */
@Preview(showBackground = true)
@Composable
private fun CardProductItemPreview() {
    MegahandTheme(false) {
        InStockCartProductItem(
            product = Product(
                photos = emptyList(),
                availability = Product.Availability.IN_STOCK,
                cashbackPoints = 101.0,
                actualPrice = 17123.0,
                oldPrice = 20000.0,
                isPercentDiscount = true,
                discount = 20.0,
                title = "Рубашка с длинным рукавом",
                size = "XS",
                condition = "Б/у",
                isFavourite = true
            ),
            isSelected = true,
            onClick = {},
            onSelect = {},
            toggleFavourite = {},
            removeFromCart = {}
        )
    }
}

/**
 * This preview renders the dimmed layout with the out-of-stock label, and its empty photo list
 * exercises the empty-URL fallback for the single photo.
 */
@Preview(showBackground = true)
@Composable
private fun OutOfStockCardProductItemPreview() {
    MegahandTheme(false) {
        OutOfStockCartProductItem(
            model = Product(
                photos = emptyList(),
                availability = Product.Availability.OUT_OF_STOCK,
                cashbackPoints = 101.0,
                actualPrice = 17123.0,
                oldPrice = 20000.0,
                isPercentDiscount = true,
                discount = 20.0,
                title = "Рубашка с длинным рукавом",
                size = "M",
                condition = "Новое",
                isFavourite = true
            ),
            onClick = {},
            toggleFavourite = {},
            removeFromCart = {}
        )
    }
}
