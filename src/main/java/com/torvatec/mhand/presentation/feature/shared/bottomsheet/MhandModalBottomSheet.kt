package com.torvatec.mhand.presentation.feature.shared.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * Fully expanded modal sheet. The content gets a hide action that slides the sheet out first and
 * only then calls onDismissRequest, so removing it from composition keeps the exit animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MhandModalBottomSheet(
    onDismissRequest: () -> Unit,
    content: @Composable (hide: () -> Unit) -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val hide: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismissRequest() }
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) {
        content(hide)
    }
}
