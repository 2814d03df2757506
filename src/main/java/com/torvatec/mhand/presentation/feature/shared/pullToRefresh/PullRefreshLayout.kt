/*
 * Wraps the given content in a full-screen surface that reacts to a pull-down gesture by calling
 * onRefresh and showing a spinner. The spinner's state is kept here, not by the caller: a
 * coroutine turns it on, calls onRefresh, waits a fixed time, then turns it off.
 */
package com.torvatec.mhand.presentation.feature.shared.pullToRefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshLayout(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Remembered so it survives recomposition; each change recomposes the indicator.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        isRefreshing,
        onRefresh = {
            scope.launch {
                isRefreshing = true
                // The coroutine does not wait for any work onRefresh starts, so the spinner hides
                // after the delay either way.
                onRefresh()
                // Keep the indicator visible for a fixed time after triggering the refresh
                delay(1500)
                isRefreshing = false
            }
        })

    // The pullRefresh modifier picks up the pull from scrollable content through nested scrolling.
    Surface(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        color = MaterialTheme.colorScheme.background
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            content()
            // The indicator is placed after the content so it draws on top of it.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                state = pullRefreshState,
                backgroundColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.primary,
                scale = false,
            )
        }
    }
}
