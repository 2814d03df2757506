/*
 * Holds two composable lambdas as stored values. The first draws a ListNewsItem from the demo
 * article returned by Mock.getDemoNews(), with a fixed category and a click handler that does
 * nothing. The second shows that same item inside a Surface.
 */
package com.torvatec.mhand.presentation.feature.news.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvatec.domain.util.Mock

internal object ComposableSingletonsNewsItem {
    // List news item filled with the demo article
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable () -> Unit = {
        val demoNews = Mock.getDemoNews()
        ListNewsItem(
            modifier = Modifier.padding(12.dp),
            title = demoNews.title,
            publishedDate = demoNews.publishingDate,
            previewImageLink = demoNews.previewImageLink,
            category = "Стиль",
            onClick = {},
        )
    }

    // The demo item placed on a surface
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface {
            // The second lambda invokes the first rather than copying it, so any edit to the item
            // shows in both views.
            `lambda-1`()
        }
    }
}
