/*
 * Renders the text block of a product card: the current price with cashback points, an optional
 * old price with its discount, the title, and an optional row of size and condition badges.
 * CardProductInformation stacks these top to bottom in a Column with theme spacers between them.
 * The two badge composables below share one layout: a 15 dp secondary-tinted icon beside dimmed
 * small body text.
 */
package com.torvatec.mhand.presentation.feature.shared.product.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun CardProductInformation(
    modifier: Modifier = Modifier,
    actualPrice: Double,
    oldPrice: Double,
    cashbackPoints: Double,
    discount: Double,
    isPercentDiscount : Boolean,
    title : String,
    titleMaxLines : Int = 1,
    size : String,
    condition : String,
    showSizeAndCondition : Boolean = true,
    keepOldPrice : Boolean = true
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        com.torvatec.mhand.presentation.feature.shared.product.components.price.Price(actualPrice, cashbackPoints)
        Spacer(Modifier.height(MaterialTheme.spacers.tiny))
        // The old-price line is omitted only when keepOldPrice is false and discount is 0 or less.
        // With keepOldPrice true and discount 0, OldPrice is still composed but gets enabled =
        // false. Any positive discount, for example 10.0, always shows it with enabled = true.
        if (keepOldPrice || discount > 0) {
            com.torvatec.mhand.presentation.feature.shared.product.components.price.OldPrice(
                enabled = discount > 0,
                value = oldPrice,
                discount = discount,
                isDiscountPercent = isPercentDiscount
            )
        }
        // This spacer is emitted whether or not OldPrice was composed, so the title always sits at
        // least tiny + small below the price.
        Spacer(Modifier.height(MaterialTheme.spacers.small))
        com.torvatec.mhand.presentation.feature.shared.product.components.ProductTitle(
            value = title,
            maxLines = titleMaxLines
        )
        Spacer(Modifier.height(MaterialTheme.spacers.normal))
        // The unbraced if covers only the Row. The normal spacer above is still emitted when the
        // badges are hidden, leaving trailing space at the bottom of the Column.
        if (showSizeAndCondition)
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SizeBadge(size)
            ConditionBadge(condition)
        }
    }
}

@Composable
fun SizeBadge(size: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.tiny),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the size text.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_tag),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = MaterialTheme.colorScheme.secondary
        )
        Text(
            text = size,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun ConditionBadge(condition: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.tiny),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_star),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = MaterialTheme.colorScheme.secondary
        )
        // The label uses the secondary color at 60% alpha, so it draws dimmer than its icon.
        // SizeBadge uses the same styling.
        Text(
            text = condition,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
