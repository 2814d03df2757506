/*
 * Pages through the photos with a HorizontalPager, with a row of dots overlaid at the bottom
 * centre of the same Box. The dots read pagerState.currentPage, so they follow each swipe. An
 * empty list still gets a page, and ProductPhoto turns its empty link into a placeholder.
 */
package com.torvatec.mhand.presentation.feature.shared.product.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

/**
 * Swipeable product photos with a dot for each under them. No photos show one placeholder and no
 * dots.
 */
@Composable
fun PhotosSlider(
    modifier: Modifier = Modifier,
    images: List<String>,
) {
    // At least one page, so an empty list still shows a single page.
    val pagerState = rememberPagerState { images.size.coerceAtLeast(1) }

    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // For an empty list, page 0 gets "" from getOrElse, which ProductPhoto shows as the
        // no-photo placeholder.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            ProductPhoto(
                modifier = Modifier.fillMaxSize(),
                photoUrl = images.getOrElse(page) { "" }
            )
        }
        // A single photo gets no dots, since there is nothing to page between.
        if (images.size > 1) {
            Row(
                modifier = Modifier.padding(bottom = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                // One dot per photo; the current page's dot is full graphite and the others are
                // 20% alpha.
                repeat(images.size) { index ->
                    Box(
                        Modifier
                            .size(5.dp)
                            .background(
                                if (index == pagerState.currentPage) ColorTokens.graphite
                                else ColorTokens.graphite.copy(alpha = 0.2f),
                                CircleShape
                            )
                    )
                }
            }
        }
    }
}
