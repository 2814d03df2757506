/*
 * Holds two identical composable lambdas that call Content with a fixed NewsUiState built from
 * demo data, so the news screen can render without loaded news.
 */
package com.torvatec.mhand.ui.screens.other.news.view

import androidx.compose.runtime.Composable
import com.torvatec.domain.model.other.demoNews
import com.torvatec.domain.model.other.demoNewsList

internal object ComposableSingletonsNewsScreenKt {
  /**
   * The one map key "a" gets the demo list copied into a new ArrayList, which is the value type
   * NewsUiState declares.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Content(
      NewsUiState(
        mainNewsItem = demoNews,
        news = mapOf(
          "a" to demoNewsList.toCollection(ArrayList())
        )
      )
    )
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    Content(
      NewsUiState(
        mainNewsItem = demoNews,
        news = mapOf(
          "a" to demoNewsList.toCollection(ArrayList())
        )
      )
    )
  }
}
