/*
 * Displays a news feed with a featured article, a row of category chips and the article list for
 * the chosen category. NewsScreen reads two flows from NewsViewModel: `state` picks the loading,
 * network-error or loaded screen, and `uiState` supplies the data that Content draws. User actions
 * go through a NewsCallback: article clicks and chip picks become view-model events, and sharing
 * opens the system chooser directly. The view model answers article clicks with a
 * NavigateToArticle effect, which NewsScreen turns into navigation. MainNewsCard draws the
 * featured article over its cropped preview image, or nothing when there is none.
 */
package com.torvatec.mhand.ui.screens.other.news.view

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torvatec.domain.model.other.News
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.components.news.ArticleInfo
import com.torvatec.mhand.ui.components.news.NewsItem
import com.torvatec.mhand.ui.components.shared.Chip
import com.torvatec.mhand.ui.components.shared.MLazyRow
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.screens.other.news.contract.NewsContract
import com.torvatec.mhand.ui.screens.other.news.contract.NewsViewModel
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.MegaHandNewTheme

/**
 * Preview with no featured item, so the first list slot stays empty and only the chip row and the
 * two "SOME TAG" articles show.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
private fun NewsScreenPreview() {
    MegaHandNewTheme {
        // Content is called without a callback, so it uses EmptyNewsCallback and the preview needs
        // no view model.
        Content(
            NewsUiState(
                mainNewsItem = null,
                news = mapOf(
                    "SOME TAG" to listOf(
                        News(
                            description = "How to make the land fully secure and safe at the same time",
                            creationDate = 1670681460631,
                            id = "",
                            tag = "SOME TAG",
                            title = "The Great War of Dolaron",
                            previewImageLink = "https://i.ytimg.com/vi/4djND1V2En8/maxresdefault.jpg",
                        ),
                        News(
                            description = "The country will be back again. And they'll have to fight me again",
                            creationDate = 1670681460631,
                            tag = "SOME TAG",
                            title = "Fight for Vengeburg",
                            previewImageLink = "https://i.ytimg.com/vi/4djND1V2En8/maxresdefault.jpg",
                            id = "",
                        )
                    )
                )
            )
        )
    }
}

/**
 * Same list as the other preview but with a featured item and fontScale 2f, to check that the card
 * and rows hold doubled text.
 */
@Preview(device = Devices.PIXEL_4, fontScale = 2f)
@Composable
private fun NewsScreenUpscaledPreview() {
    MegaHandNewTheme {
        Content(
            NewsUiState(
                mainNewsItem = News(
                    description = "Sed consectetur pulvinar neque eget ornare. Nullam eu neque id nisl efficitur mattis. Mauris egestas eleifend porttitor. Suspendisse laoreet, eros a ornare sodales, urna velit dapibus enim, non accumsan velit augue.",
                    creationDate = 1670601061463,
                    id = "",
                    tag = "ITEM TAG",
                    title = "Sed consectetur pul",
                    previewImageLink = "https://media.example/preview.jpg",
                ),
                news = mapOf(
                    "SOME TAG" to listOf(
                        News(
                            description = "How to make the land fully secure and safe at the same time",
                            creationDate = 1670681460631,
                            id = "",
                            tag = "SOME TAG",
                            title = "The Great War of Dolaron",
                            previewImageLink = "https://i.ytimg.com/vi/4djND1V2En8/maxresdefault.jpg",
                        ),
                        News(
                            description = "The country will be back again. And they'll have to fight me again",
                            creationDate = 1670681460631,
                            tag = "SOME TAG",
                            title = "Fight for Vengeburg",
                            previewImageLink = "https://i.ytimg.com/vi/4djND1V2En8/maxresdefault.jpg",
                            id = "",
                        )
                    )
                )
            )
        )
    }
}

@Composable
fun NewsScreen(
    model: NewsViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    val navController = LocalNavController.current

    // `state` is collected with lifecycle awareness and only chooses which screen to show; the
    // article data comes from `uiState`.
    val state by model.state.collectAsStateWithLifecycle()
    // Until `uiState` emits, Content gets a default NewsUiState.
    val uiState by model.uiState.collectAsState(initial = NewsUiState())

    // Keyed on Unit, so one collector runs for as long as NewsScreen stays in composition and is
    // not restarted on recomposition.
    LaunchedEffect(key1 = Unit) {
        model.effect.collect {
            // Only NavigateToArticle is acted on; every other effect is dropped here.
            when (it) {
                is NewsContract.Effect.NavigateToArticle -> {
                    // The article route is built from the id that the view model put in the
                    // effect, not from the callback argument.
                    navController.navigate(NavDestination.Scaffold.Other.NewsArticle(it.newsId).route)
                }
                else -> {}
            }
        }
    }

    // A new callback object is built on each recomposition; it holds no state of its own, only
    // `model` and `context`.
    val callback = object : NewsCallback {
        override fun openArticle(id: String) {
            model.handleEvent(NewsContract.Event.ClickNews(id))
        }

        override fun changeCategory(index: Int) {
            model.handleEvent(NewsContract.Event.PickCategory(index))
        }

        // Share does not go through the view model: it builds a plain-text ACTION_SEND intent and
        // starts it from the current Context.
        override fun onClickShare(link: String) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "News article link")
            shareIntent.putExtra(Intent.EXTRA_TEXT, link)

            // A chooser with a null title lets the user pick the target app each time instead of
            // using a saved default.
            context.startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    // Any state other than the three handled ones renders nothing.
    when (state) {
        is NewsContract.State.Loading -> {
            LoadingScreen()
            // LoadData is sent once each time this branch enters composition, and is not sent
            // again on recomposition while state stays Loading.
            LaunchedEffect(key1 = Unit) {
                model.handleEvent(NewsContract.Event.LoadData)
            }
        }
        is NewsContract.State.NetworkError -> NoInternetConnectionScreen(
            isGlobalScaffold = true,
            onTryNavigateToConnectivitySettings = { navController.navigate(NavDestination.BottomNav.Main.route) },
            onNetworkErrorScreenRetryPress = { model.handleEvent(NewsContract.Event.LoadData) }
        )
        is NewsContract.State.Loaded -> Content(uiState, callback)
        else -> {}
    }
}

@Composable
internal fun Content(state: NewsUiState, callback: NewsCallback = EmptyNewsCallback) {

    // Picks the list for the selected chip by position in key order. For example, with keys ["A",
    // "B"] and currentChosenIndex 1, the list is state.news["B"]. With no keys, the list is empty.
    val news: List<News> = if (state.news.keys.isNotEmpty())
        // currentChosenIndex must be within 0 until keys.size. The key comes from the map itself,
        // so the lookup finds an entry.
        state.news[state.news.keys.toList()[state.currentChosenIndex]]!!
    else emptyList()

    HeaderLayout(
        uiState = HeaderUiState(
            headerName = stringResource(R.string.news),
            showBackwardsRow = true,
            navController = state.navController
        )
    ) { _ ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 15.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            item {
                // The card's second lambda is handed whatever value ArticleInfo's share action
                // passes, and forwards it to onClickShare.
                MainNewsCard(state.mainNewsItem, { callback.openArticle(it) }) { link ->
                    callback.onClickShare(link)
                }
            }

            item {
                // The chip row lists keys in the same order Content uses for the lookup above. So
                // the index sent by PickCategory points to the same category when it comes back as
                // currentChosenIndex.
                MLazyRow(
                    items = state.news.keys.toList(),
                ) { item, index ->
                    Chip(item, (state.currentChosenIndex == index)) {
                        callback.changeCategory(index)
                    }
                }
            }

            // An empty list adds no rows, so only the card and chip row remain.
            if (news.isNotEmpty())
                items(news) {
                    NewsItem(it) { id -> callback.openArticle(id) }
                }
        }
    }
}

@Composable
internal fun MainNewsCard(news: News?, onClick: (String) -> Unit, onClickShare: (String) -> Unit) {
    // With a null featured item the composable emits nothing, so its LazyColumn slot takes no
    // height.
    if (news != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClick(news.id) },
            contentAlignment = Alignment.TopStart
        ) {
            // Until the image loads, the placeholder drawable shows. Crop fills the fixed
            // 280dp-high box and may cut the image edges.
            AsyncImage(
                model = news.previewImageLink,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.image_placeholder),
                contentScale = ContentScale.Crop
            )

            // Drawn after the image and before ArticleInfo. The gradient runs from transparent at
            // the top to Graphite at the bottom at 75% opacity, so the info pinned to the bottom
            // sits on the darkest part.
            Box(modifier = Modifier.fillMaxSize().background(
                brush = Brush.verticalGradient(listOf(Color.Transparent, Colors.Graphite)),
                alpha = 0.75f
            ))

            ArticleInfo(
                Modifier.align(Alignment.BottomCenter),
                news
            ) { onClickShare(it) }
        }
    }
}
