/*
 * Holds three nested composable values that render the delete account sheet with callbacks that do
 * nothing: lambda_3 wraps a Surface around lambda_2, whose modal bottom sheet hosts lambda_1.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding

// Sample content: the delete account sheet shown inside a modal bottom sheet on a surface
@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$DeleteAccountBottomSheetKt` {

    /**
     * Both callbacks passed to DeleteAccountBottomSheet are empty, so pressing anything in this
     * sample changes no state.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        DeleteAccountBottomSheet(
            Modifier.modalBottomSheetPadding(),
            {},
            {}
        )
    }

    /**
     * The empty onDismissRequest means no outside state reacts when the user tries to close the
     * sheet.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ModalBottomSheet(
            onDismissRequest = {},
            content = lambda_1
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }
}
