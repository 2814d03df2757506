/*
 * Gives a lazy grid item a span that covers the whole current line.
 */
package com.torvatec.mhand.presentation.feature.home.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object FullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * In a two-column grid maxLineSpan is 2, so the span is 2.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
