/*
 * Holds one stored composable that draws the shared back header titled with the create-secure-code
 * string, with its arrow hidden.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.securecode

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.TurnBackHeader

internal object ComposableSingletonsCreateSecureCodeScreenKt {
    internal var lambda_1: @Composable () -> Unit = @Composable {
        TurnBackHeader(
            label = stringResource(R.string.create_secure_code_title),
            showArrow = false
        )
    }
}
