/*
 * Shows a full-screen story viewer. StoriesScreen asks the view model to load stories, then
 * switches on the view model's state between a loading screen, the story content and a reload
 * screen for network failure. Content keeps the index of the story on show, starting at the index
 * passed in. It moves forward when StoryTimeCounter reports its timer finished and back or forth
 * through Controls taps, and holding a press pauses the timer. The timer ending on the last story,
 * or a tap on close, calls the finish callback. Each story is drawn as a cropped background image,
 * a darkening gradient, and a title, text and optional link button along the bottom.
 */
package com.torvatec.mhand.presentation.feature.home.ui.story

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.torvatec.domain.feature.home.model.Story
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.home.ui.story.components.Controls
import com.torvatec.mhand.presentation.feature.home.ui.story.components.StoryTimeCounter
import com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesContract
import com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.screen.NoInternetConnectionScreen
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.utils.sdkutil.tryOpenWebPage

@Composable
fun StoriesScreen(
    vm: StoriesViewModel,
    storyIndex: Int,
    openMainScreen: () -> Unit,
) {
    val context = LocalContext.current
    // The list and the state are collected as two separate flows, so Content gets whatever list
    // the view model holds at the moment state becomes Loaded.
    val storiesList by vm.storiesList.collectAsState()
    val state by vm.state.collectAsStateWithLifecycle()

    // Keyed on Unit, the load event is sent once when this screen enters composition, not on each
    // recomposition; the reload button sends the same event again.
    LaunchedEffect(Unit) {
        vm.handleEvent(
            StoriesContract.Event.LoadStories
        )
    }

    // Any state other than these three renders nothing.
    when (state) {
        is StoriesContract.State.Loading -> LoadingScreen()
        is StoriesContract.State.Loaded -> Content(
            storiesList = storiesList,
            storyIndex = storyIndex,
            onClickButton = { link: String ->
                context.tryOpenWebPage(link)
            },
            onFinish = openMainScreen,
        )

        is StoriesContract.State.NetworkFailure -> NoInternetConnectionScreen(
            onReload = {
                vm.handleEvent(
                    StoriesContract.Event.LoadStories
                )
            },
        )

        else -> Unit
    }
}

@Composable
private fun Content(
    storiesList: List<Story>,
    storyIndex: Int,
    onClickButton: (String) -> Unit,
    onFinish: () -> Unit,
) {
    // Remembered without a key, so the passed storyIndex only seeds the position; a later change
    // to that argument from the caller does not move the current story.
    var currentStoryIndex by remember {
        mutableIntStateOf(storyIndex)
    }

    // The list is indexed directly, so the index must lie within storiesList bounds, and an empty
    // list throws here; the lookup reruns only when the index changes.
    val story =
        remember(currentStoryIndex) {
            storiesList[currentStoryIndex]
        }

    // True while the user holds a press on Controls; it is passed to StoryTimeCounter so the timer
    // stops while the press is held.
    var watchPaused by remember {
        mutableStateOf(false)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        StoryImage(
            link = story.imageLink,
        )

        Scrim()

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
        ) {
            // On timer end the index advances: with 3 stories at index 1 it moves to 2, while at
            // index 2 (lastIndex) onFinish is called instead.
            StoryTimeCounter(
                storiesCount = storiesList.size,
                currentStoryIndex = currentStoryIndex,
                watchPaused = watchPaused,
                onTimerFinish = {
                    if (currentStoryIndex != storiesList.lastIndex) {
                        currentStoryIndex++
                    } else {
                        onFinish()
                    }
                },
            )
        }

        // Taps clamp the index to the list: back from 0 stays at 0, and next from the last index
        // stays there rather than finishing, unlike the timer.
        Controls(
            onBack = {
                val previousIndex = currentStoryIndex - 1
                currentStoryIndex = previousIndex.coerceAtLeast(0)
            },
            onNext = {
                val nextCurrentIndex = currentStoryIndex + 1
                currentStoryIndex = nextCurrentIndex.coerceAtMost(storiesList.lastIndex)
            },
            onMotionDown = { watchPaused = true },
            onMotionUp = { watchPaused = false },
        )

        // Placed after Controls so it is drawn above them in the Box and takes its own taps.
        IconButton(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 48.dp, end = 24.dp),
            icon = ImageVector.vectorResource(R.drawable.ic_close),
            iconTint = ColorTokens.Graphite,
            backgroundColor = Color.White,
            rippleColor = ColorTokens.Graphite.copy(alpha = 0.1f),
            onClick = onFinish,
        )

        // The link button shows only when articleLink is non-empty, and the click hands that link
        // to onClickButton, which tries to open it as a web page.
        StoryContent(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(24.dp),
            title = story.title,
            content = story.description,
            buttonLabel = story.buttonLabel,
            displayButton = story.articleLink.isNotEmpty(),
            onClick = {
                onClickButton(story.articleLink)
            },
        )
    }
}

@Composable
private fun StoryImage(link: String) {
    var isLoading by remember {
        mutableStateOf(true)
    }

    // onState runs on each painter state change, and isLoading is true only for the Loading state,
    // so both success and error remove the placeholder.
    AsyncImage(
        model = link,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        onState = { state ->
            isLoading = state is AsyncImagePainter.State.Loading
        },
        contentScale = ContentScale.Crop,
    )

    // A plain Surface covers the screen in the theme's surface colour until the image leaves
    // Loading.
    if (isLoading) {
        Surface(modifier = Modifier.fillMaxSize()) { }
    }
}

@Composable
private fun Scrim() {
    // The gradient runs from transparent at the top to black at the bottom, drawn at 0.6 alpha,
    // which darkens the lower area behind the white text.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black,
                            ),
                        ),
                    alpha = 0.6f,
                ),
    )
}

@Composable
private fun StoryContent(
    modifier: Modifier,
    title: String,
    content: String,
    buttonLabel: String,
    displayButton: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.headlineLarge,
        )

        Text(
            text = content,
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )

        // The column's 12 dp spacing applies on both sides of this 6 dp spacer, so the gap between
        // the text and the button is 12 + 6 + 12 = 30 dp.
        if (displayButton) {
            Spacer(Modifier.height(6.dp))

            Button(
                modifier = Modifier.fillMaxWidth(),
                text = buttonLabel,
                backgroundColor = ColorTokens.Graphite,
                borderColor = MaterialTheme.colorScheme.primary,
                onClick = onClick,
            )
        }
    }
}
