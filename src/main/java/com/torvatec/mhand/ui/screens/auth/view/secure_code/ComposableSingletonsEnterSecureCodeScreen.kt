package com.torvatec.mhand.ui.screens.auth.view.secure_code

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.TurnBackHeader

// Header with the auth code title and no back button
internal val lambda1: @Composable () -> Unit = {
    TurnBackHeader(
        label = stringResource(R.string.auth_code),
        showArrow = false
    ) {}
}
