/*
 * Renders the order history as one scrolling list: a text search field and a date filter at the
 * top, then one OrderItem row per order with spacing below each. The screen holds no state of its
 * own. The query and date are passed in and shown as given, and edits go back out through
 * callbacks, so the caller must supply the updated values or the fields will not change.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.ordersHistory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvatec.domain.feature.profile.model.Order
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.text.DatePickerTextField
import com.torvatec.mhand.presentation.feature.shared.text.SearchField
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun OrdersHistoryContent(
    orders: List<Order>,
    query: String,
    dateFilter: String,
    onChangeSearchQuery: (String) -> Unit,
    onChangeDateFilter: (String) -> Unit,
    onClickProduct: (productId: Int) -> Unit,
    onCopyOrderTrack: (String) -> Unit,
    onContinueCheckout: (orderId: String) -> Unit,
    onClickPayOrder: (paymentUrl: String) -> Unit
) {
    LazyColumn {
        // The search and date fields are list items, so they scroll away with the orders rather
        // than staying fixed at the top.
        item {
            SearchField(
                query = query,
                placeholder = stringResource(R.string.order_search_placeholder),
                onValueChange = onChangeSearchQuery
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))
        }
        item {
            DatePickerTextField(
                date = dateFilter,
                placeholder = stringResource(R.string.order_date_search_placeholder),
                onDateChange = onChangeDateFilter
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))
        }
        // Keying by order id keeps each row's state tied to its order when filtering removes or
        // reorders rows; duplicate ids make LazyColumn throw.
        items(orders, key = { item -> item.id }) {
            OrderItem(
                order = it,
                onClickProduct = onClickProduct,
                onCopyOrderTrack = onCopyOrderTrack,
                onContinueCheckout = { onContinueCheckout(it.id) },
                onClickPayOrder = { onClickPayOrder(it.paymentUrl) }
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))
        }
    }
}
