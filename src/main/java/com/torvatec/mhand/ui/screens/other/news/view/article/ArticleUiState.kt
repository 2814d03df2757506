/*
 * State for one article view: an article that may be null, plus similar articles.
 */
package com.torvatec.mhand.ui.screens.other.news.view.article

import com.torvatec.domain.model.other.News

data class ArticleUiState(
    val newsModel: News?,
    val similarArticles: List<News>,
)
