/*
 * Lays out product categories as a three-column lazy grid, with the same small theme padding
 * between rows and between columns, and draws each category as a CategoryItem that hands the
 * tapped category back through the caller's callback.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.paddings

@Composable
fun CategoriesGrid(
    modifier: Modifier,
    categories: List<ProductCategory>,
    onClickCategory: (ProductCategory) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.paddings.small),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.paddings.small),
    ) {
        // A null photo link is passed on as an empty string. The click lambda captures the whole
        // category, so the callback gets the full object rather than only its title.
        items(categories) { category ->
            CategoryItem(
                imageLink = category.photoLink ?: "",
                title = category.title,
                onClick = {
                    onClickCategory(category)
                }
            )
        }
    }
}

@Preview(name = "Categories Grid")
@Composable
private fun CategoriesGridPreview() {
    MegahandTheme {
        // The preview uses an empty list, so it renders only the empty grid.
        CategoriesGrid(modifier = Modifier, categories = emptyList(), {})
    }
}
