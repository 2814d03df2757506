/*
 * Fills the available space with a lazy column of HighLink rows: a leading row passes the parent
 * category to allClick, and each subcategory gets a row, titled by it, that passes that
 * subcategory to onClick.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.link.HighLink

@Composable
fun SubcategoriesList(
    category: ProductCategory,
    subcategories: List<ProductCategory>,
    onClick: (ProductCategory) -> Unit,
    allClick: (ProductCategory) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // This is a separate item placed before the list, so this row still appears when
        // subcategories is empty.
        item {
            HighLink(stringResource(R.string.look_for_all)) {
                allClick(category)
            }
        }

        items(subcategories) { item ->
            HighLink(item.title) {
                onClick(item)
            }
        }
    }
}
