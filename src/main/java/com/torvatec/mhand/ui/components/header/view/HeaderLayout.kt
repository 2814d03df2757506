package com.torvatec.mhand.ui.components.header.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HeaderLayout(
    modifier: Modifier = Modifier,
    headerState: HeaderUiState,
    content: @Composable (PaddingValues) -> Unit
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Top padding keeps the content clear of the header drawn above it
        content(
            PaddingValues(top = 70.dp)
        )
        // Header comes after content, so the Box draws it on top. fillMaxSize lets it span the
        // whole area.
        Header(
            modifier = Modifier.fillMaxSize(),
            showLogo = headerState.showLogo,
            title = headerState.title,
            popBackStack = headerState.popBackStack,
            showCardBalance = headerState.showCardBalance,
            onBackButtonClick = { headerState.navController?.popBackStack() },
            onChooseCity = headerState.onChooseCity,
        )
    }
}
