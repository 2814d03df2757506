package com.torvatec.mhand.presentation.feature.news.ui

import com.torvatec.domain.feature.news.model.NewsArticle
import com.torvatec.domain.feature.news.model.NewsCategory

/**
 * Modelová třída udržující UI stav obrazovky novinek.
 *
 * @property primaryArticle hlavní zobrazený článek
 * @property selectedCategoryIndex index vybrané kategorie novinek
 * @property categories seznam kategorií novinek
 * @property news seznam načtených aktualit
 */
data class NewsUiState(
    val primaryArticle: NewsArticle = NewsArticle(),
    val selectedCategoryIndex: Int = 0,
    val categories: List<NewsCategory> = emptyList(),
    val news: List<NewsArticle> = emptyList(),
)
