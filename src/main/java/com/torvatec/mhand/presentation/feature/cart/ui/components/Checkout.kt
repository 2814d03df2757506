/*
 * Renders a cart's price breakdown as a column of label and amount rows, ending in a larger total
 * row. Checkout only formats the amounts it is given and never adds or subtracts them, so the
 * caller must pass a summary that agrees with the other values. Each optional row (discount, promo
 * code, points, delivery, cashback) appears only when its amount is above zero. Every row except
 * the total goes through CheckoutTextItem, which supplies the dimmed half-width label and leaves
 * the right side to a caller-supplied slot.
 */
package com.torvatec.mhand.presentation.feature.cart.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.product.components.price.CashbackPoints
import com.torvatec.mhand.presentation.feature.shared.product.components.price.PriceSize
import com.torvatec.mhand.presentation.feature.shared.text.util.NumberSeparator
import com.torvatec.mhand.presentation.feature.shared.text.util.splitHundreds
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Every money amount is formatted with splitHundreds using a space separator, followed by the
 * ruble sign. products_count is a formatted string resource that receives productsCount as its
 * argument.
 */
@Composable
fun Checkout(
    modifier: Modifier = Modifier,
    productsCount: Int,
    total: Double,
    discount: Double,
    cashbackPoints: Double,
    deliveryCost: Double = 0.0,
    pointsDiscount: Double = 0.0,
    summary: Double,
    promoCodeDiscount: Double = 0.0,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This first row is always shown. Its total carries no sign, while the reduction rows
        // below prefix their amounts with "-".
        CheckoutTextItem(
            leadingText = stringResource(R.string.products_count, productsCount),
            trailing = {
                Text(
                    text = "${total.splitHundreds(NumberSeparator.SPACE)} ₽",
                    modifier = Modifier.weight(.5f),
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        )
        // The test is strictly greater than zero, so a discount of 0.0 hides the row entirely
        // instead of showing "-0 ₽".
        if (discount > 0) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.small))
            CheckoutTextItem(
                leadingText = stringResource(R.string.discount),
                trailing = {
                    Text(
                        text = "-${discount.splitHundreds(NumberSeparator.SPACE)} ₽",
                        modifier = Modifier.weight(.5f),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            )
        }
        // Unlike the other optional rows, this one has no Spacer before it, so it sits directly
        // under the previous row. It shares the inverseSurface colour with the points row, while
        // the plain discount uses the error colour.
        if (promoCodeDiscount > 0) {
            CheckoutTextItem(
                leadingText = stringResource(R.string.promoCode),
                trailing = {
                    Text(
                        text = "-${promoCodeDiscount.splitHundreds(NumberSeparator.SPACE)} ₽",
                        modifier = Modifier.weight(.5f),
                        color = MaterialTheme.colorScheme.inverseSurface,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            )
        }
        if (pointsDiscount > 0) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.small))
            CheckoutTextItem(
                leadingText = stringResource(R.string.checkout_points_discount),
                trailing = {
                    Text(
                        text = "-${pointsDiscount.splitHundreds(NumberSeparator.SPACE)} ₽",
                        modifier = Modifier.weight(.5f),
                        color = MaterialTheme.colorScheme.inverseSurface,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            )
        }
        // The delivery amount has no weight modifier. The Row measures it first at its own width
        // and gives all remaining width to the weighted label, so the amount still ends at the
        // right edge without TextAlign.End.
        if (deliveryCost > 0) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.small))
            CheckoutTextItem(
                leadingText = stringResource(R.string.delivery_checkout_item),
                trailing = {
                    Text(
                        text = "${deliveryCost.splitHundreds(NumberSeparator.SPACE)} ₽",
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            )
        }
        // The trailing slot here holds CashbackPoints rather than a Text. The larger extraLarge
        // gap sets cashback apart from the money rows above it.
        if (cashbackPoints > 0) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))
            CheckoutTextItem(
                leadingText = stringResource(R.string.cashback),
                trailing = {
                    CashbackPoints(cashbackPoints, PriceSize.Big)
                }
            )
        }
        // The summary row is built inline rather than through CheckoutTextItem because it needs
        // headlineMedium text and a label at full opacity.
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.checkout_summary),
                modifier = Modifier.weight(.5f),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                text = "${summary.splitHundreds(NumberSeparator.SPACE)} ₽",
                modifier = Modifier.weight(.5f),
                color = MaterialTheme.colorScheme.secondary,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.headlineMedium
            )
        }
    }
}

/**
 * Lays out one breakdown row. The label takes weight .5f, and trailing runs with RowScope as its
 * receiver so it can also call weight. When both sides use .5f they split the width evenly, so a
 * 360 dp row gives 180 dp to each side.
 */
@Composable
private fun CheckoutTextItem(
    leadingText: String,
    trailing: @Composable() (RowScope.() -> Unit)
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = leadingText,
            modifier = Modifier.weight(.5f),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = .6f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyLarge
        )
        // trailing is invoked inside the Row, so its children become siblings of the label and
        // share the row's width with it.
        trailing()
    }
}
