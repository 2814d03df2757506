/*
 * Wraps content in a full-size box that reacts to pull-down gestures and draws the refresh
 * indicator above it at top center. A pull sets the remembered refreshing flag, calls onRefresh
 * inside a coroutine, and clears the flag after a fixed pause.
 */
package com.torvatec.mhand.ui.components.pull_refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun PullRefreshLayout(onRefresh: () -> Unit, content: @Composable () -> Unit) {
  val scope = rememberCoroutineScope()
  val isRefreshing = remember { mutableStateOf(false) }
  val pullRefreshState = rememberPullRefreshState(
      refreshing = isRefreshing.value,
      onRefresh = {
        scope.launch {
          isRefreshing.value = true
          onRefresh()
          // onRefresh is a plain function with no completion signal, so this fixed 1.5 s pause
          // alone decides how long the spinner shows.
          delay(1500)
          isRefreshing.value = false
        }
      }
  )
  Box(
      Modifier.fillMaxSize().pullRefresh(pullRefreshState),
      Alignment.TopStart
  ) {
    content()
    // The indicator is drawn after the content, so it sits on top of it.
    PullRefreshIndicator(
        isRefreshing.value,
        pullRefreshState,
        Modifier.align(Alignment.TopCenter),
        contentColor = Colors.sunflower
    )
  }
}
