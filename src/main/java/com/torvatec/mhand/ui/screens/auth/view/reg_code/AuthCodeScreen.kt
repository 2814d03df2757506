package com.torvatec.mhand.ui.screens.auth.view.reg_code

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.mhand.R
import com.torvatec.mhand.localNavController
import com.torvatec.mhand.ui.components.auth.CodeInput
import com.torvatec.mhand.ui.components.auth.DigitsKeyboard
import com.torvatec.mhand.ui.components.shared.TurnBackHeader
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.screens.auth.contract.auth_code.AuthCodeContract
import com.torvatec.mhand.ui.screens.auth.contract.auth_code.AuthCodeViewModel
import com.torvatec.mhand.ui.theme.MegaHandNewTheme

@Composable
fun AuthCodeScreen(
    model: AuthCodeViewModel = hiltViewModel(),
    phone: String,
) {
    val navController = localNavController.current
    val errorState = model.codeErrorState.collectAsState()

    // An enabled handler with an empty body swallows the system back gesture, and the header hides
    // its back button, so this screen can only be left through the navigation effect.
    BackHandler(enabled = true) {}

    // Collects for as long as this screen is in composition; every effect except
    // NavigateToSecureCode is ignored here.
    LaunchedEffect(model.effect) {
        model.effect.collect { effect ->
            if (effect is AuthCodeContract.Effect.NavigateToSecureCode) {
                navController.navigate(NavDestination.Scaffold.SecureCode.Create.route)
            }
        }
    }

    Content(
        errorState = errorState.value,
        callback = object : AuthCodeCallback {
            override fun onResendCodeClick() {
                // The error is cleared before a new SMS is requested; the typed digits are kept.
                disableErrorState()
                model.handleEvent(AuthCodeContract.Event.SendSMSCode(phone))
            }

            override fun sendCode(code: String) {
                model.handleEvent(AuthCodeContract.Event.ConfirmAuthCode(phone, code))
            }

            override fun disableErrorState() {
                model.handleEvent(AuthCodeContract.Event.DisableErrorState)
            }
        }
    )
}

@Composable
private fun Content(
    errorState: Boolean,
    callback: AuthCodeCallback = EmptyAuthCodeCallback,
) {
    // rememberSaveable keeps typed digits across configuration changes; restoring four digits does
    // not send the code again.
    val code = rememberSaveable { mutableStateOf("") }

    Column(
        Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(60.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TurnBackHeader(
                title = stringResource(R.string.confirmation_code),
                showBackButton = false,
                onClick = {}
            )

            CodeInput(
                code = code,
                errorState = errorState,
                onResendCodeClick = callback::onResendCodeClick
            )
        }

        DigitsKeyboard(
            onDigitClick = { digit ->
                if (code.value.length < 4) {
                    code.value += digit
                    // The code is sent once, at the moment the fourth digit lands; there is no
                    // separate confirm button.
                    if (code.value.length == 4) {
                        callback.sendCode(code.value)
                    }
                }
            },
            onBackspaceClick = {
                code.value = code.value.dropLast(1)
                callback.disableErrorState()
            }
        )
    }
}

@PreviewLightDark
@Composable
private fun AuthCodeScreenPreview() {
    MegaHandNewTheme {
        Content(
            errorState = false,
        )

    }
}

@Composable
private fun AuthCodeScreenUpscaledPreview() {
    MegaHandNewTheme {
        Content(
            errorState = false,
        )
    }
}

@Preview
@Composable
private fun AuthCodeScreenErrorStatePreview() {
    MegaHandNewTheme {
        Content(
            errorState = true,
        )
    }
}
