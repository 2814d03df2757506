/*
 * Builds the edit profile modal as three nested composable values: lambda_3 wraps a Surface around
 * lambda_2, whose modal bottom sheet renders lambda_1 with a default-constructed Profile and
 * callbacks that do nothing.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding

// Sample content: the edit profile modal with an empty profile inside a modal bottom sheet on a surface
@OptIn(ExperimentalMaterial3Api::class)
object EditProfileModalSingletons {

    /**
     * The last callback ignores its Profile, Boolean and String arguments, so whatever the modal
     * hands back is discarded.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        EditProfileModal(
            Modifier.modalBottomSheetPadding(),
            Profile(),
            {},
            { _: Profile, _: Boolean, _: String -> }
        )
    }

    /**
     * The empty onDismissRequest means no state changes when the user tries to close the sheet.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ModalBottomSheet(
            onDismissRequest = {},
            content = lambda_1
        )
    }

    /**
     * Invoking this value renders the whole chain, with the surface outermost.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }
}
