/*
 * Shows one news article and moves between its loading, content and network-error views based on
 * the view model's state flow. The article and the similar-articles list come from two separate
 * flows and are combined into an ArticleUiState when the state is Loaded. The user can share the
 * article link or tap a similar article. A similar-article tap goes to the view model as an event,
 * and the view model answers with a navigation effect that this screen turns into a route.
 */
package com.torvatec.mhand.ui.screens.other.news.view.article

import android.content.Intent
import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.torvatec.domain.model.other.News
import com.torvatec.mhand.R
import com.torvatec.mhand.localNavController
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.components.news.ArticleInfo
import com.torvatec.mhand.ui.components.news.NewsItem
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.components.util.toAnnotateString
import com.torvatec.mhand.ui.screens.other.news.contract.article.ArticleContract
import com.torvatec.mhand.ui.screens.other.news.contract.article.ArticleViewModel
import com.torvatec.mhand.ui.theme.typography

/**
 * The id is only read while the state is Loading, where it is sent to the view model in a LoadNews
 * event.
 */
@Composable
fun NewsArticleScreen(model: ArticleViewModel = hiltViewModel(), id: String) {
    val state = model.state.collectAsStateWithLifecycle()
    val news = model.news.collectAsState()
    val similarArticles = model.similarArticles.collectAsState()

    val context = LocalContext.current
    val navController = localNavController.current

    // The Unit key starts the effect collection once when the screen enters composition and keeps
    // recompositions from restarting it. Each NavigateToArticle effect pushes a
    // "news_article/<id>" destination, so every similar article opened adds a new entry to the
    // back stack.
    LaunchedEffect(key1 = Unit) {
        model.effect.collect {
            when (it) {
                is ArticleContract.Effect.NavigateToArticle -> navController.navigate("news_article/${it.id}")
            }
        }
    }

    // A new callback object is built on each recomposition. Both of its handlers use the context,
    // model and navController captured in this composition.
    val articleCallback = object : ArticleCallback {
        override fun onClickShare(link: String) {
            // The link is sent as plain text in a chooser with no title, so the user picks the
            // target app each time.
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "News article link")
                putExtra(Intent.EXTRA_TEXT, link)
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            context.startActivity(shareIntent)
        }

        // Tapping here does not navigate by itself. Navigation happens only if the view model
        // replies with a NavigateToArticle effect.
        override fun openSimilarArticle(id: String) =
            model.handleEvent(ArticleContract.Event.ClickSimilarArticle(id))
    }

    when (state.value) {
        is ArticleContract.State.Loading -> {
            LoadingScreen()
            // This call sits in the composable body rather than in an effect. It therefore runs
            // again on every recomposition for as long as the state stays Loading.
            model.handleEvent(ArticleContract.Event.LoadNews(id))
        }
        is ArticleContract.State.Loaded -> {
            Content(
                state = ArticleUiState(
                    newsModel = news.value,
                    similarArticles = similarArticles.value
                ),
                callback = articleCallback,
                controller = navController
            )
        }
        is ArticleContract.State.NetworkError -> {
            // The retry lambda is empty, so this view has no way to reload the article.
            NoInternetConnectionScreen {}
        }
        else -> {}
    }
}

@Composable
private fun Content(
    state: ArticleUiState,
    callback: ArticleCallback,
    controller: NavController
) {
    val newsState = state.newsModel

    // If the state is Loaded but the news is still null, Content draws nothing and the screen
    // stays blank.
    if (newsState == null) return

    val context = LocalContext.current

    val scrollState = rememberScrollState()

    HeaderLayout(
        headerUiState = HeaderUiState(
            title = context.getString(R.string.article),
            showBackIcon = true,
            controller = controller
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The image is always 280dp tall and cropped to fill the full width. The placeholder
            // is shown while the image link loads.
            AsyncImage(
                model = newsState.previewImageLink,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(280.dp),
                placeholder = painterResource(R.drawable.no_photo_placeholder),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                ArticleInfo(
                    newsItem = newsState,
                    includeTitle = true,
                    share = { callback.onClickShare(it) }
                )
                ArticleText(newsState.content)
                SimilarArticlesList(state.similarArticles) { callback.openSimilarArticle(it) }
            }
        }
    }
}

@Composable
private fun ArticleText(text: String) {
    // The search string is the four characters backslash, r, backslash, n, not a real line break.
    // For example, the text a\r\nb becomes a<br>b, which the HTML parser turns into a line break.
    val articleText = Html.fromHtml(
        text.replace("\\r\\n", "<br>"),
        Html.FROM_HTML_MODE_COMPACT
    )

    // onClick ignores the tapped offset, so tapping any part of the text does nothing.
    ClickableText(
        text = toAnnotateString(
            articleText,
            null,
            Color.Blue
        ),
        onClick = {},
        style = typography.labelMedium
    )
}

@Composable
private fun SimilarArticlesList(list: List<News>, onClickArticle: (newsId: String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 15.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text(
            text = stringResource(R.string.other_articles),
            style = typography.headlineMedium
        )
        list.forEach {
            // Each similar article is drawn without its fixed marker, and its click passes the
            // article's id to onClickArticle.
            NewsItem(
                newsItem = it,
                showFixed = false,
                onClick = onClickArticle
            )
        }
    }
}
