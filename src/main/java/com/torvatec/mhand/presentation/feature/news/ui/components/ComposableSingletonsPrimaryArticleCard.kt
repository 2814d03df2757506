/*
 * Stores two composable lambdas that show a PrimaryArticleCard filled with fixed test text. The
 * first draws the card with 12 dp padding and with share and click handlers that do nothing. The
 * second puts that card inside a Surface.
 */
package com.torvatec.mhand.presentation.feature.news.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsPrimaryArticleCard {
    // Primary article card filled with test data
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable () -> Unit = {
        PrimaryArticleCard(
            modifier = Modifier.padding(12.dp),
            title = "Test article title",
            imageLink = "",
            publishedDate = "2 ч. назад",
            category = "Тест",
            onClickShare = {},
            onClick = {},
        )
    }

    // The test card placed on a surface
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface {
            // Reusing the first lambda keeps both views identical apart from the Surface.
            `lambda-1`()
        }
    }
}
