/*
 * Builds the help screen: a header, a support mail link, a search field, category chips and a list
 * of expandable questions. HelpScreen reads two flows from HelpViewModel: a coarse state that
 * picks the loading, content or network-error screen, and a detailed HelpUiState that feeds
 * Content. User actions go back to the view model as HelpContract events through a HelpCallback.
 * Each QuestionItem keeps its own open or closed flag, so expanding an answer never reaches the
 * view model.
 */
package com.torvatec.mhand.ui.screens.other.help.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.model.other.Question
import com.torvatec.mhand.R
import com.torvatec.mhand.localNavController
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.components.shared.Chip
import com.torvatec.mhand.ui.components.shared.MLazyRow
import com.torvatec.mhand.ui.components.shared.SearchField
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.screens.other.help.contract.HelpContract
import com.torvatec.mhand.ui.screens.other.help.contract.HelpViewModel
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.MegaHandNewTheme
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.sendEmail

@Composable
fun HelpScreen(model: HelpViewModel = hiltViewModel()) {
    val navController = localNavController.current
    val context = LocalContext.current
    // The initial HelpUiState() is what Content shows until the flow emits. Unlike the state
    // below, this collection is not tied to the lifecycle.
    val uiState = model.uiState.collectAsState(initial = HelpUiState())
    val state = model.state.collectAsStateWithLifecycle().value
    // The callback object is created again on every recomposition. Each method only forwards to
    // the view model or the context, so no data is kept between recompositions.
    val callback = object : HelpCallback {
        override fun search(query: String) {
            model.handleEvent(HelpContract.Event.Search(query = query))
        }

        // The index is the chip's position in categoriesList. The view model receives it as sent.
        override fun pickCategory(index: Int) {
            model.handleEvent(HelpContract.Event.PickQuestionsCategory(index = index))
        }

        override fun sendMailToSupport() {
            context.sendEmail(
                email = "support@helpdesk.example",
                subject = "Support"
            )
        }
    }
    // Any state other than the three listed draws nothing. The screen stays blank until a known
    // state arrives.
    when (state) {
        is HelpContract.State.Loading -> {
            LoadingScreen()
            // Loading state triggers the initial data request
            LaunchedEffect(Unit) {
                // LaunchedEffect keyed on Unit runs once each time the Loading branch enters
                // composition. If the state goes Loading, then NetworkError, then Loading again, a
                // second LoadData is sent.
                model.handleEvent(event = HelpContract.Event.LoadData)
            }
        }
        is HelpContract.State.Loaded -> Content(state = uiState.value.copy(navController = navController), callback)
        is HelpContract.State.NetworkError -> NoInternetConnectionScreen(
            showIndicator = true,
            onClose = { navController.navigate(NavDestination.BottomNav.Main.route) },
            onRefresh = { model.handleEvent(event = HelpContract.Event.LoadData) }
        )
        else -> {}
    }
}

/**
 * Content takes only plain state and a callback, so it can be drawn without a view model. The
 * previews rely on this with EmptyHelpCallback.
 */
@Composable
internal fun Content(
    state: HelpUiState,
    callback: HelpCallback = EmptyHelpCallback
) {
    HeaderLayout(
        uiState = HeaderUiState(
            headerText = stringResource(id = R.string.help),
            immutableHeader = true,
            navController = state.navController
        )
    ) { paddings ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(paddingValues = paddings),
            verticalArrangement = Arrangement.spacedBy(space = 15.dp)
        ) {
            // The mail address is written both here and in sendMailToSupport. Changing one without
            // the other makes the shown address differ from the one actually mailed.
            item {
                SupportEmail(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    email = "support@helpdesk.example",
                    onSend = callback::sendMailToSupport
                )
            }
            item {
                // Each text change is sent straight to the view model as a Search event. Any
                // filtering happens there.
                SearchField(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    placeholder = stringResource(id = R.string.what_can_we_help_you),
                    onChange = callback::search
                )
            }
            item {
                // A chip is marked active only when its position equals state.currentIndex. If
                // currentIndex is outside the list, no chip is highlighted.
                MLazyRow(
                    items = state.categoriesList
                ) { item, index ->
                    Chip(
                        text = item,
                        isActive = state.currentIndex == index,
                        onClick = { callback.pickCategory(index = index) }
                    )
                }
            }
            // question.id is used as the lazy key. Ids must be unique within the list, because
            // LazyColumn rejects duplicate keys. The key also lets a question's remembered
            // expanded flag follow that question when the list is reordered.
            itemsIndexed(
                items = state.questions,
                key = { _, question -> question.id }
            ) { index, item ->
                QuestionItem(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    model = item
                )
                // spacedBy only adds space between items, so the last question gets a 15.dp spacer
                // to leave a gap at the bottom. With an empty list, lastIndex is -1 and no spacer
                // is drawn.
                if (index == state.questions.lastIndex)
                    Spacer(modifier = Modifier.height(height = 15.dp))
            }
        }
    }
}

@Composable
fun SupportEmail(
    modifier: Modifier = Modifier,
    email: String,
    onSend: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.write_on_mail),
            style = typography.labelMedium.copy(
                color = Colors.Graphite.copy(alpha = 0.4f)
            )
        )
        // The interaction source is remembered so the click modifier keeps the same instance
        // across recompositions. With indication null, tapping shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier.clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = onSend
            ),
            horizontalArrangement = Arrangement.spacedBy(space = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(size = 28.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_mail),
                contentDescription = null,
                tint = Colors.Graphite
            )
            Text(
                text = email,
                style = typography.headlineMedium.copy(lineHeight = 0.sp)
            )
        }
    }
}

@Composable
fun QuestionItem(modifier: Modifier = Modifier, model: Question) {
    // remember keeps expanded only while the item stays composed. Scrolling the item out of the
    // LazyColumn or leaving the screen closes it again. Nothing is saved across configuration
    // changes.
    var expanded by remember { mutableStateOf(false) }
    val arrowIconRes by remember {
        // derivedStateOf reads expanded, so the icon switches between minus (open) and plus
        // (closed) whenever the flag flips.
        derivedStateOf { if (expanded) R.drawable.ic_minus else R.drawable.ic_plus }
    }
    val interactionSource = remember { MutableInteractionSource() }
    // The whole column is the tap target, so tapping the title or the open answer toggles
    // expanded.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { expanded = !expanded }
            ),
        verticalArrangement = Arrangement.spacedBy(space = 15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With the 15.dp spacing, this 2.dp spacer puts 17.dp above the title row.
        Spacer(modifier = Modifier.height(2.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The title takes 80% of the row width. SpaceBetween pushes the 20.dp icon to the far
            // edge, so long titles wrap before reaching it.
            Text(
                modifier = Modifier.fillMaxWidth(fraction = .8f),
                text = model.title,
                style = typography.headlineSmall
            )
            Icon(
                imageVector = ImageVector.vectorResource(id = arrowIconRes),
                contentDescription = null,
                modifier = Modifier.size(size = 20.dp),
                tint = Colors.Sunflower
            )
        }
        // The answer fades and expands in when expanded turns true. It is removed from layout when
        // expanded turns false, so the spacing above it disappears too.
        AnimatedVisibility(visible = expanded) {
            Text(
                text = model.content,
                style = typography.labelMedium.copy(
                    color = Colors.Graphite.copy(alpha = 0.4f)
                )
            )
        }
    }
}

@Composable
private fun HelpScreenPreview() {
    MegaHandNewTheme {
        Content(state = HelpUiState())
    }
}

@Composable
private fun HelpScreenUpscaledPreview() {
    MegaHandNewTheme {
        // Renders the screen with a 1.3x density scale
        CompositionLocalProvider(
            LocalDensity provides Density(LocalDensity.current.density * 1.3f)
        ) {
            Content(state = HelpUiState())
        }
    }
}
