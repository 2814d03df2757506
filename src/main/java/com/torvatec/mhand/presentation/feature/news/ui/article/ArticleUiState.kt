/*
 * Article screen data: the current article, possibly null, plus similar articles.
 */
package com.torvatec.mhand.presentation.feature.news.ui.article

import com.torvatec.domain.feature.news.model.NewsArticle

data class ArticleUiState(
    val newsModel: NewsArticle?,
    val similarArticles: List<NewsArticle>
)
