/*
 * Shows the news feed screen, driven by two flows from NewsViewModel: a screen state that picks
 * loading, content or error, and a UI state holding the articles, categories and selected
 * category. NewsScreen connects the view model and the navigation lambdas to a NewsCallback, then
 * passes everything to the stateless NewsScreenContent. NewsScreenContent picks a layout from the
 * state. Content lays out the featured article, a divider, the category chips and the article
 * list. User actions reach the view model only as Event values sent through handleEvent.
 */
package com.torvatec.mhand.presentation.feature.news.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.feature.news.model.NewsArticle
import com.torvatec.domain.feature.news.model.NewsCategory
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.news.ui.components.ListNewsItem
import com.torvatec.mhand.presentation.feature.news.ui.components.PrimaryArticleCard
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsContract.Event
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsContract.State
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel
import com.torvatec.mhand.presentation.feature.shared.MLazyRow
import com.torvatec.mhand.presentation.feature.shared.button.Chip
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.pullToRefresh.PullRefreshLayout
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun NewsScreen(
    vm: NewsViewModel,
    openArticle: (String) -> Unit,
    openMainScreen: () -> Unit
) {
    val context = LocalContext.current
    // The state is collected with lifecycle awareness, so it pauses while the screen is stopped.
    // The UI state starts from an empty NewsUiState until its flow emits.
    val state by vm.state.collectAsStateWithLifecycle()
    val uiState by vm.uiState.collectAsState(NewsUiState())

    // Request the data whenever the screen is in the loading state
    LaunchedEffect(state) {
        // The effect restarts each time state changes, so every return to Loading sends another
        // LoadData.
        if (state is State.Loading)
            vm.handleEvent(Event.LoadData)
    }

    // The anonymous callback turns UI actions into view model events or navigation, so the
    // composables below never touch the view model.
    NewsScreenContent(uiState, state, object : NewsCallback {
        override fun changeCategory(newCategoryIndex: Int) =
            vm.handleEvent(Event.SelectCategory(newCategoryIndex))

        override fun shareArticle(link: String) {
            // A plain-text ACTION_SEND intent carries the article link as its text, with a fixed
            // subject line.
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "News article link")
                putExtra(Intent.EXTRA_TEXT, link)
            }

            // The chooser has a null title and lets the user pick which app receives the link. It
            // starts from the composition's context.
            context.startActivity(Intent.createChooser(sendIntent, null))
        }

        override fun refresh() = vm.handleEvent(Event.Reload)

        override fun openArticle(id: String) = openArticle.invoke(id)

        override fun navigateToMain() = openMainScreen()
    })
}

/**
 * This composable is stateless and defaults to EmptyNewsCallback, so previews can render it
 * without a view model.
 */
@Composable
internal fun NewsScreenContent(
    uiState: NewsUiState,
    state: State,
    callback: NewsCallback = EmptyNewsCallback
) {
    HeaderProvider(
        title = stringResource(R.string.news_screen_title),
    ) { paddings ->
        Box(Modifier
            .fillMaxSize()
            .padding(paddings)) {

            // Loading shows a spinner. Loaded wraps the content in pull-to-refresh. ServerError
            // shows a retry screen. Both Loaded and ServerError call refresh, which sends Reload.
            // Any other state leaves the padded box empty.
            when (state) {
                is State.Loading -> {
                    LoadingScreen()
                }

                is State.Loaded -> {
                    PullRefreshLayout(onRefresh = callback::refresh) {
                        Content(
                            uiState.news,
                            uiState.categories,
                            uiState.selectedCategoryIndex,
                            uiState.primaryArticle,
                            callback
                        )
                    }
                }

                is State.ServerError -> {
                    ServerErrorScreen(callback::refresh)
                }

                else -> {}
            }
        }
    }
}

/**
 * Items are emitted in a fixed order: featured card, divider, chip row, then one row per article.
 * The featured article is always shown, even when the list is empty.
 */
@Composable
internal fun Content(
    articles: List<NewsArticle>,
    categories: List<NewsCategory>,
    selectedCategoryIndex: Int,
    primaryArticle: NewsArticle,
    callback: NewsCallback
){
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onSecondary),
        contentPadding = PaddingValues(bottom = 15.dp)
    ) {
        item {
            // Tapping the card opens the article by id. Tapping its share action passes
            // articleLink to shareArticle.
            PrimaryArticleCard(
                title = primaryArticle.title,
                imageLink = primaryArticle.previewImageLink,
                publishedDate = primaryArticle.publishingDate,
                category = primaryArticle.categories,
                modifier = Modifier.padding(horizontal = MaterialTheme.spacers.medium),
                onClick = { callback.openArticle(primaryArticle.id) },
                onClickShare = { callback.shareArticle(primaryArticle.articleLink) }
            )
        }

        item {
            HorizontalDivider()
        }

        item {
            MLazyRow(
                items = categories,
                spacing = MaterialTheme.spacers.extraLarge
            ) { chip, index ->
                Chip(chip.name, selectedCategoryIndex == index) {
                    callback.changeCategory(index)
                }
            }
        }

        // Rows are keyed by article id, which keeps item state stable when the list changes. Ids
        // must be unique, because LazyColumn does not accept duplicate keys.
        items(articles, key = { it.id }) { news ->
            ListNewsItem(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacers.extraLarge),
                title = news.title,
                publishedDate = news.publishingDate,
                previewImageLink = news.previewImageLink,
                category = news.categories,
                onClick = { callback.openArticle(news.id) }
            )
        }
    }
}

@Preview()
@Composable
private fun NewsScreenUpscaledPreview() {
    // The preview renders the Loaded layout with an empty NewsUiState and the default no-op
    // callback.
    MegahandTheme {
        NewsScreenContent(
            uiState = NewsUiState(),
            state = State.Loaded
        )
    }
}
