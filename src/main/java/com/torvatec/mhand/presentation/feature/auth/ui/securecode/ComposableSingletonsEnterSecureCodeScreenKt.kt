/*
 * Holds two stored composables: one shows the secure-code entry content driven by its own
 * remembered error flag, which any entered code turns on and a later callback turns off; the other
 * draws the shared back header titled with the auth code string, arrow hidden.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.securecode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.TurnBackHeader

internal object ComposableSingletonsEnterSecureCodeScreenKt {
    internal var lambda_1: @Composable () -> Unit = @Composable {
        // Local error state: raised when a code is entered, cleared by the sixth callback.
        var errorState by remember { mutableStateOf(false) }
        EnterSecureCodeContent(
            errorState,
            false,
            100,
            remember { { _: String -> errorState = true } },
            {},
            remember { { errorState = false } },
            {}
        )
    }

    internal var lambda_2: @Composable () -> Unit = @Composable {
        TurnBackHeader(
            label = stringResource(R.string.auth_code),
            showArrow = false
        )
    }
}
