/*
 * Holds shared composable lambdas for the news screen: a spacer for list items and a rendering of
 * the screen content filled with mock data.
 */
package com.torvatec.mhand.presentation.feature.news.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torvatec.domain.util.Mock
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsContract
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Runs inside a lazy list item scope and adds a vertical gap sized by the theme's extraLarge
 * spacer.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier.height(MaterialTheme.spacers.extraLarge)
    )
}

/**
 * Shows the content in the Loaded state with mock data, leaving selectedCategoryIndex at its
 * default of 0.
 */
internal val lambda2: @Composable () -> Unit = {
    NewsScreenContent(
        NewsUiState(
            primaryArticle = Mock.demoNews, categories = Mock.demoNewsCategories, news = Mock.demoNewsList
        ), NewsContract.State.Loaded
    )
}
