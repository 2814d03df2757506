/*
 * Holds a preview lambda that renders NewsArticleContent in the Loaded state with mock article
 * data and a callback that does nothing.
 */
package com.torvatec.mhand.presentation.feature.news.ui.article

import androidx.compose.runtime.Composable

import com.torvatec.domain.util.Mock
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleContract

object ComposableSingletonsNewsArticleScreen {
    val articleContentPreview: @Composable (() -> Unit) =
        {
            val articleUiState = ArticleUiState(newsModel = Mock.demoNews, similarArticles = Mock.demoNewsList)

            NewsArticleContent(
                state = ArticleContract.State.Loaded,
                uiState = articleUiState,
                callback =
                    object : ArticleCallback {}
            )
        }
}
