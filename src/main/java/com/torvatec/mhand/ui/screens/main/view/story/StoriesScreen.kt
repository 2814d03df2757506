/*
 * Plays a sequence of stories full screen, one at a time, with a row of progress bars at the top.
 * StoriesScreen picks what to show from the view model's state, and Content keeps the current
 * index. The active StoryTimerItem fills its bar over time and calls back to advance the index.
 * Story renders one entry and reports taps, long presses and releases back up through callbacks.
 * Once the last story is passed, Content calls onFinish, which navigates to the main bottom-nav
 * route.
 */
package com.torvatec.mhand.ui.screens.main.view.story

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torvatec.domain.model.main.Story
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.screens.main.contract.story.StoriesContract
import com.torvatec.mhand.ui.screens.main.contract.story.StoriesViewModel
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.tryOpenWebPage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Chooses the screen for the view model's state. A Loaded state renders the list held in the
 * separate storiesList flow, not data carried by the state. Any state not matched here renders
 * nothing.
 */
@Composable
fun StoriesScreen(
    model: StoriesViewModel = hiltViewModel(),
    storyIndex: Int = 0
) {
    val controller = LocalNavController.current
    val storiesState = model.storiesList.collectAsState()

    when (val state = model.state.collectAsStateWithLifecycle().value) {
        is StoriesContract.State.Loading -> {
            LoadingScreen()

            // This dispatch sits in the composition body of the Loading branch, so it is sent
            // whenever that branch composes.
            model.handleEvent(StoriesContract.Event.LoadStories)
        }
        is StoriesContract.State.Loaded -> {
            // The trailing lambda is onFinish. It fires from the close icon, a right tap on the
            // last story, or the last timer running out.
            Content(storiesState.value, storyIndex) {
                controller.navigate(NavDestination.BottomNav.Main.route)
            }
        }
        is StoriesContract.State.NetworkFailure -> {
            // The retry callback sends the same LoadStories event that the Loading branch uses.
            NoInternetConnectionScreen {
                model.handleEvent(StoriesContract.Event.LoadStories)
            }
        }
        else -> { }
    }
}

/**
 * Holds the playback state (current index and pause flag) and wires the timer row and the story
 * view to it. storiesList must not be empty, because it is indexed directly.
 */
@Composable
private fun Content(
    storiesList: List<Story>,
    storyIndex: Int,
    onFinish: () -> Unit
) {
    val watchPaused = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // storyIndex is read only when this state is first created; a later change to the argument
    // does not move playback.
    val currentStoryIndex = remember { mutableIntStateOf(storyIndex) }

    val scope = rememberCoroutineScope()

    Column {
        // Fired when the active bar fills. The step is the same as onNavigateRight: move to the
        // next index, or finish when already on lastIndex.
        StoryTimeCounter(storiesList.size, currentStoryIndex.intValue, watchPaused.value) {
            scope.launch {
                if (currentStoryIndex.intValue != storiesList.lastIndex)
                    currentStoryIndex.intValue = currentStoryIndex.intValue + 1
                else
                    onFinish()
            }
        }

        // The index is only changed within 0..lastIndex, so this lookup stays in range as long as
        // the starting storyIndex is in range.
        Story(
            story = storiesList[currentStoryIndex.intValue],
            onClose = onFinish,
            onClickButton = { tryOpenWebPage(context, it) },
            onPauseWatching = { watchPaused.value = true },
            onUnpauseWatching = { watchPaused.value = false },
            onNavigateLeft = {
                if (currentStoryIndex.intValue > 0) {
                    currentStoryIndex.intValue = currentStoryIndex.intValue - 1 }
                              },
            onNavigateRight = {
                if (currentStoryIndex.intValue != storiesList.lastIndex)
                    currentStoryIndex.intValue = currentStoryIndex.intValue + 1
                else
                    onFinish()
            }
        )
    }
}

/**
 * Lays out one bar per story and marks each as watched, active or pending from the current index.
 */
@Composable
private fun StoryTimeCounter(
    storiesCount: Int,
    currentStoryIndex: Int,
    watchPaused: Boolean,
    onTimerFinish: () -> Unit
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Example: screenWidthDp 360 with 5 stories gives (360 - 30 - 25) / 5 = 61 dp per bar, using
    // integer division before converting to dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row padding (2 x 15dp) and 5dp per item are taken off before splitting the width
        val elementWidth = ((screenWidth - 30 - storiesCount * 5) / storiesCount).dp

        // Index below the current one counts as watched, equal counts as active, and anything
        // above is pending.
        repeat(storiesCount) { index ->

            StoryTimerItem(
                itemWidth = elementWidth,
                watched = index < currentStoryIndex,
                active = index == currentStoryIndex,
                paused = watchPaused,
                onFinishWatching = onTimerFinish
            )
        }
    }
}

/**
 * One progress bar. Only the active, unpaused item runs a timer, and its fill fraction survives
 * pauses because it is remembered.
 */
@Composable
private fun StoryTimerItem(
    itemWidth: Dp,
    watched: Boolean,
    active: Boolean,
    paused: Boolean,
    onFinishWatching: () -> Unit
) {
    // Fill fraction from 0 to 1, used as the inner bar's width fraction.
    val widthFraction = remember { mutableFloatStateOf(0f) }

    if (active && paused.not())
        // The effect is keyed on Unit, but it sits inside the if. When the item stops being active
        // or becomes paused, the effect leaves composition and is cancelled. When the condition
        // holds again, a new effect starts from the stored fraction, so a pause resumes where it
        // left off.
        LaunchedEffect(Unit) {
            // Adds 0.008 every 50 ms, which takes about 125 steps, roughly 6.25 seconds, to reach
            // 1.
            while (widthFraction.floatValue < 1) {
                delay(50)
                widthFraction.floatValue += 0.008f
            }

            // The callback runs first and moves the index to the next story. The fraction is then
            // reset so the bar shows empty fill on top of its watched background.
            onFinishWatching()
            widthFraction.floatValue = 0f
        }
    else if (paused.not())
        // An inactive, unpaused item drops its fill. Watched bars still look full, because their
        // background is solid.
        widthFraction.floatValue = 0f

    // The track is solid for watched stories and faint otherwise; the inner box draws the progress
    // on top of it.
    Box(
        modifier = Modifier
            .width(itemWidth)
            .height(3.dp)
            .background(color = if (watched) Colors.graphite else Colors.graphite.copy(alpha = 0.2f), shape = RoundedCornerShape(8.dp))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(widthFraction.floatValue)
                .height(3.dp)
                .background(color = Colors.graphite, shape = RoundedCornerShape(8.dp))
                .align(Alignment.CenterStart)
        )
    }
}

/**
 * Draws one story: image, tint, tap zones, close icon and text. Playback rules stay with the
 * caller through the callbacks.
 */
@Composable
private fun Story(
    story: Story,
    onClose: () -> Unit,
    onClickButton: (link: String) -> Unit,
    onPauseWatching: () -> Unit,
    onUnpauseWatching: () -> Unit,
    onNavigateLeft: () -> Unit,
    onNavigateRight: () -> Unit
) {
    // Long press pauses the story, releasing the pointer resumes it
    val pauseModifier = Modifier
        .pointerInput(PointerEventType.Release) {
            // Loops for as long as the node lives. Any pointer change that is no longer pressed
            // resumes playback, whether it ended a long press or a plain tap.
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Main).changes.forEach {
                        if (!it.pressed) {
                            onUnpauseWatching()
                        }
                    }
                }
            }
        }
        .combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onLongClick = { onPauseWatching() },
            onClick = {  }
        )

    // The root needs the pause modifier so a long press anywhere outside the other handlers still
    // pauses.
    Box(
        modifier = pauseModifier.fillMaxSize()
    ) {
        AsyncImage(
            model = story.imageLink,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.image_placeholder),
            contentScale = ContentScale.Crop
        )

        // A semi-transparent gradient over the image. It also carries the pause handling, because
        // it covers the whole image.
        Box(
            modifier = pauseModifier
                .matchParentSize()
                .background(Brush.verticalGradient(listOf(Colors.sunflower, Colors.graphite)), alpha = 0.3f)
        )

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // The left 120 dp strip: a tap goes back one story, and a long press pauses just like
            // the rest of the screen.
            Box(
                modifier = pauseModifier
                    .fillMaxHeight()
                    .width(120.dp)
                    .pointerInput(PointerEventType.Release) {
                        awaitPointerEventScope {
                            while (true) {
                                awaitPointerEvent(PointerEventPass.Main).changes.forEach {
                                    if (!it.pressed) {
                                        onUnpauseWatching()
                                    }
                                }
                            }
                        }
                    }
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onLongClick = { onPauseWatching() },
                        onClick = { onNavigateLeft() }
                    )
            )

            // The right 120 dp strip: a tap goes forward, or finishes on the last story. The
            // middle area between the two strips only pauses.
            Box(
                modifier = pauseModifier
                    .fillMaxHeight()
                    .width(120.dp)
                    .pointerInput(PointerEventType.Release) {
                        awaitPointerEventScope {
                            while (true) {
                                awaitPointerEvent(PointerEventPass.Main).changes.forEach {
                                    if (!it.pressed) {
                                        onUnpauseWatching()
                                    }
                                }
                            }
                        }
                    }
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onLongClick = { onPauseWatching() },
                        onClick = { onNavigateRight() }
                    )
            )
        }

        // Drawn after the tap strips, so it sits above them at the top end, inset 15 dp from both
        // edges.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.TopEnd)
                .offset(x = (-15).dp, y = 15.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClose() },
            tint = Color.White
        )

        // The text block also carries the pause modifier, so a long press on the text pauses
        // instead of falling through.
        Column(
            modifier = pauseModifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 30.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            Text(
                text = story.title,
                modifier = Modifier.fillMaxWidth(0.9f),
                style = typography.headlineLarge.copy(color = Color.White)
            )

            Text(
                text = story.description,
                modifier = Modifier.fillMaxWidth(0.9f),
                style = typography.titleMedium.copy(color = Color.White)
            )

            // The link button appears only when articleLink is not empty; tapping it passes that
            // link to onClickButton.
            if (story.articleLink != "")
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClickButton(story.articleLink) })
                        .padding(10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = story.buttonLabel,
                        modifier = Modifier.padding(vertical = 6.dp),
                        style = typography.titleMedium
                    )
                }
        }
    }
}
