/*
 * Android Studio preview that shows CategoriesGrid filled with mock categories, inside a Surface
 * with 18dp padding; its click handler does nothing.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components.categories

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.domain.util.Mock

@Preview
@Composable
private fun CategoriesGridPreview() {
    Surface {
        CategoriesGrid(
            Modifier.padding(18.dp),
            Mock.demoCategories
        ) { }
    }
}
