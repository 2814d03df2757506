/*
 * Shows an about screen whose body depends on a loading state from the view model. The screen
 * sends a LoadData event when it first enters composition and sends it again when the reload
 * action runs. When loading succeeds, the body is a scrollable column with a clickable video
 * banner above HTML text, which is drawn in a platform TextView. The state and the text come from
 * two separate flows on the view model.
 */
package com.torvatec.mhand.presentation.feature.aboutService.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceContract
import com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.screen.NoInternetConnectionScreen
import com.torvatec.mhand.presentation.utils.sdkutil.tryOpenWebPage

/**
 * Only this entry point touches the view model. Content stays stateless and receives plain values
 * and lambdas.
 */
@Composable
fun AboutServiceScreen(vm: AboutServiceViewModel) {
    val context = LocalContext.current
    val state by vm.state.collectAsStateWithLifecycle()
    // This flow is collected with plain collectAsState, so collection continues while the screen
    // is in composition, even when the lifecycle is stopped, unlike the state above.
    val aboutText by vm.aboutText.collectAsState()

    // The Unit key means recomposition does not send the event again. Leaving composition and
    // coming back does send LoadData again.
    LaunchedEffect(Unit) {
        vm.handleEvent(AboutServiceContract.Event.LoadData)
    }

    // The video lambda opens a fixed web page through tryOpenWebPage. The reload lambda sends the
    // same LoadData event used on first entry.
    Content(
        state = state,
        aboutText = aboutText,
        onClickOpenVideo = {
            context.tryOpenWebPage("https://www.youtube.com/watch?v=fIxNdpAMdoU")
        },
        onReload = {
            vm.handleEvent(AboutServiceContract.Event.LoadData)
        }
    )
}

@Composable
private fun Content(
    state: AboutServiceContract.State,
    aboutText: String,
    onClickOpenVideo: () -> Unit,
    onReload: () -> Unit
) {
    HeaderProvider(
        title = stringResource(R.string.about_service),
        showBackButton = false,
        onBack = {}
    ) {
        // A state that matches none of the three branches leaves the header body empty.
        when (state) {
            is AboutServiceContract.State.Loading -> {
                LoadingScreen()
            }
            is AboutServiceContract.State.Loaded -> {
                // The scroll modifier is applied before the background, so the whole column
                // scrolls, including the banner.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(MaterialTheme.colorScheme.onSecondary)
                ) {
                    AboutServiceVideoBox(
                        onClick = onClickOpenVideo
                    )
                    TextContent(content = aboutText)
                }
            }
            is AboutServiceContract.State.NetworkError -> {
                // The retry action on this screen is wired to onReload, which sends LoadData
                // again.
                NoInternetConnectionScreen(onReload)
            }
            else -> {}
        }
    }
}

/**
 * Draws three layers in order: the image, a dark overlay, then the play icon. The whole 260dp box
 * is one click target.
 */
@Composable
private fun AboutServiceVideoBox(
    onClick: () -> Unit
) {
    // With indication set to null, the box shows no ripple or other visual feedback when pressed.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(260.dp)
            .clickable(interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the image to the box's full width and 260dp height and does not
        // keep its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.about_service_image),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // A black layer at 40% alpha dims the image so the white icon stands out.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Black.copy(alpha = 0.4f))
        )
        // The icon is centered in the box and then moved 15dp down from the center.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_play),
            null,
            modifier = Modifier
                .size(36.dp)
                .offset(0.dp, 15.dp),
            tint = Color.White
        )
    }
}

@Composable
private fun TextContent(content: String) {
    val textColor = MaterialTheme.colorScheme.secondary
    // Keyed on content, so the replacement reruns when the text changes. Each blank-line
    // pair becomes <br> because HTML rendering collapses raw line breaks.
    val updatedHtml = remember(content) {
        content
            .replace("\r\n\r\n", "<br>")
    }
    // Keyed on the theme color and the HTML, so a change to either gives a new update lambda and
    // AndroidView re-runs it.
    val updateTextView: (AppCompatTextView) -> Unit = remember(textColor, updatedHtml) {
        { textView ->
            val imageGetter = CoilImageGetter(textView, 200)
            textView.setTextColor(textColor.toArgb())
            // Compact mode separates block elements with single line breaks. The image getter
            // resolves img sources, and no tag handler is given for other tags.
            textView.text = HtmlCompat.fromHtml(
                updatedHtml,
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                imageGetter,
                null
            )
        }
    }
    // The factory runs once and sets the font and a 16sp size. The update lambda runs after
    // creation and again whenever its remembered instance changes.
    AndroidView(
        factory = { context ->
            AppCompatTextView(context).apply {
                typeface = ResourcesCompat.getFont(context, R.font.golos_400)
                textSize = 16f
            }
        },
        modifier = Modifier.padding(15.dp),
        update = updateTextView
    )
}
