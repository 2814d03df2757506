/*
 * Shows one news article: NewsArticleScreen collects the view model's state, article and
 * similar-articles flows, asks for loading whenever the state is Loading, and passes a snapshot of
 * the article data plus a callback object to NewsArticleContent. NewsArticleContent picks a
 * loading, article or server-error view from the state inside a header with a back action. Content
 * draws the preview image, title row, HTML body and a list of similar articles. The callback turns
 * share into an Android chooser intent, reload into the same LoadArticle event, and back or
 * similar-article taps into the caller's lambdas.
 */
package com.torvatec.mhand.presentation.feature.news.ui.article

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torvatec.domain.feature.news.model.NewsArticle
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.news.ui.components.ArticleTitle
import com.torvatec.mhand.presentation.feature.news.ui.components.ListNewsItem
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleContract
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.sdkutil.fromHtmlToAnnotatedString

@Composable
fun NewsArticleScreen (
    vm : ArticleViewModel,
    id : String,
    openAnotherArticle : (String) -> Unit,
    onBack : () -> Unit
) {
    val context = LocalContext.current
    // The state is collected with lifecycle awareness, so it stops updating below the started
    // state, while article and similarArticles are plain collectAsState and keep updating for as
    // long as this is composed.
    val state = vm.state.collectAsStateWithLifecycle()
    val article = vm.article.collectAsState()
    val similarArticles = vm.similarArticles.collectAsState()

    // The effect restarts each time the state value changes, and it sends LoadArticle only when
    // that value is Loading. If the view model starts in Loading, the first composition loads the
    // article. The id is not a key, so only a change of state restarts this block.
    LaunchedEffect(key1 = state.value) {
        if (state.value is ArticleContract.State.Loading)
            vm.handleEvent(
                ArticleContract.Event.LoadArticle(id)
            )
    }

    NewsArticleContent(
        state = state.value,
        uiState = ArticleUiState(
            newsModel = article.value,
            similarArticles = similarArticles.value
        ),
        callback = object : ArticleCallback {
            // Builds an ACTION_SEND plain-text intent with the link as its text and wraps it in a
            // chooser with no title. It is started from the composition's context.
            override fun shareArticle(link: String) {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "News article link")
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                context.startActivity(shareIntent)
            }

            // Sends the same event as the launch effect, with the screen's id.
            override fun reload() {
                vm.handleEvent(ArticleContract.Event.LoadArticle(id))
            }

            override fun onBack() {
                onBack.invoke()
            }

            // This id parameter shadows the screen's id. It is the tapped similar article's id and
            // goes straight to the caller for navigation.
            override fun openSimilarArticle(id: String) {
                openAnotherArticle.invoke(id)
            }
        }
    )
}

@Composable
fun NewsArticleContent(
    state: ArticleContract.State,
    uiState: ArticleUiState,
    callback: ArticleCallback
) {
    HeaderProvider(
        title = stringResource(id = R.string.news_screen_title),
        onBack = { callback.onBack() }
    ) {
        // The header hands its content padding to this lambda as it, and the Box applies that
        // padding so the content does not sit under the header.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            // Any state other than Loading, Loaded or ServerError falls to the else branch and
            // leaves the Box empty.
            when (state) {
                is ArticleContract.State.Loading -> {
                    LoadingScreen()
                }
                is ArticleContract.State.Loaded -> {
                    Content(uiState, callback)
                }
                is ArticleContract.State.ServerError -> {
                    ServerErrorScreen { callback.reload() }
                }
                else -> Unit
            }
        }
    }
}

@Composable
private fun Content (
    uiState: ArticleUiState,
    callback: ArticleCallback
) {
    // A Loaded state with no article yet draws nothing, so the screen stays blank until the
    // article flow emits.
    if (uiState.newsModel == null) return

    Column (
        modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize().background(MaterialTheme.colorScheme.onSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 210 dp tall image, cropped to fill the width and clipped to the extra-large
        // shape, shows the placeholder drawable while the link loads.
        AsyncImage(
            model = uiState.newsModel.previewImageLink,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(210.dp)
                .padding(horizontal = MaterialTheme.spacers.medium, vertical = 0.dp)
                .clip(MaterialTheme.shapes.extraLarge),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(id = R.drawable.no_photo_placeholder)
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        // Int.MAX_VALUE lines lets the title wrap in full rather than truncating. The share icon
        // passes the article's link to the callback.
        ArticleTitle(
            modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacers.extraLarge, vertical = 0.dp),
            title = uiState.newsModel.title,
            category = uiState.newsModel.categories,
            publicationDate = uiState.newsModel.publishingDate,
            titleStyle = MaterialTheme.typography.headlineMedium.copy(
                fontSize = 24.sp
            ),
            titleMaxLines = Int.MAX_VALUE,
            subtitleStyle = MaterialTheme.typography.bodyMedium,
            subtitleColor = MaterialTheme.colorScheme.secondary,
            shareIconTint = MaterialTheme.colorScheme.secondary,
            onShare = { callback.shareArticle(uiState.newsModel.articleLink) }
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        ArticleText(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacers.extraLarge, vertical = 0.dp),
            content = uiState.newsModel.content
        )

        // One ListNewsItem is composed per index. Because remember has no key, each index keeps
        // the article it read on its first composition.
        repeat(uiState.similarArticles.size) { index ->
            val item: NewsArticle = remember { uiState.similarArticles[index] }
            ListNewsItem(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacers.extraLarge, vertical = 0.dp),
                title = item.title,
                publishedDate = item.publishingDate,
                previewImageLink = item.previewImageLink,
                category = item.categories,
                onClick = { callback.openSimilarArticle(item.id) }
            )
        }
    }
}

@Composable
private fun ArticleText(
    modifier: Modifier,
    content: String
) {
    // The HTML content is converted to an AnnotatedString once and remembered without a key, so
    // later recompositions of this call reuse it.
    val annotatedString = remember { content.fromHtmlToAnnotatedString() }

    Text(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Preview
@Composable
private fun NewsArticleScreenPreview() {
    // The theme wraps no content, so this preview renders an empty surface.
    MegahandTheme {

    }
}
