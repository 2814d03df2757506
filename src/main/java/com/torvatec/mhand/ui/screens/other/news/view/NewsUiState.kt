/*
 * Immutable news screen state: a featured item, lists of news under string keys, a chosen index
 * and an optional NavController.
 */
package com.torvatec.mhand.ui.screens.other.news.view

import androidx.navigation.NavController
import com.torvatec.domain.model.other.News

data class NewsUiState(
    val mainNewsItem: News? = null,
    val currentChosenIndex: Int = 0,
    val news: Map<String, ArrayList<News>> = emptyMap(),
    val navController: NavController? = null,
)
