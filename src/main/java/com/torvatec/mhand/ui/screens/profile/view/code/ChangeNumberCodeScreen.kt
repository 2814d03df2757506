/*
 * Shows a four-digit code entry screen that confirms a new phone number. ChangeNumberCodeScreen
 * asks the view model to send a code on entry and listens for its effects to pop back. It passes
 * the view model's code-error state into Content. Content keeps the typed digits, builds them up
 * from DigitsKeyboard and reports a finished code, a backspace or a resend tap through an
 * AuthCodeCallback. The screen turns each of those callbacks into a view model event carrying
 * newPhoneNumber. The previews render Content alone with the empty callback, in normal, doubled
 * font scale and error states.
 */
package com.torvatec.mhand.ui.screens.profile.view.code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.torvatec.mhand.R
import com.torvatec.mhand.localNavController
import com.torvatec.mhand.ui.components.auth.CodeInput
import com.torvatec.mhand.ui.components.auth.DigitsKeyboard
import com.torvatec.mhand.ui.components.shared.TurnBackHeader
import com.torvatec.mhand.ui.screens.auth.view.reg_code.AuthCodeCallback
import com.torvatec.mhand.ui.screens.auth.view.reg_code.EmptyAuthCodeCallback
import com.torvatec.mhand.ui.screens.profile.contract.code.ChangeNumberViewModel
import com.torvatec.mhand.ui.screens.profile.contract.code.ChangePhoneContract
import com.torvatec.mhand.ui.theme.MegaHandNewTheme

@Preview(showSystemUi = true)
@Composable
private fun ChangePhoneScreenPreview() {
    MegaHandNewTheme {
        Content(false)
    }
}

@Preview(showSystemUi = true, fontScale = 2f)
@Composable
private fun ChangePhoneScreenUpscaledPreview() {
    MegaHandNewTheme {
        Content(false)
    }
}

@Preview(showSystemUi = true)
@Composable
private fun ChangePhoneScreenErrorStatePreview() {
    MegaHandNewTheme {
        Content(true)
    }
}

@Composable
fun ChangeNumberCodeScreen(
    model: ChangeNumberViewModel = hiltViewModel(),
    newPhoneNumber: String
) {
    val navController = localNavController.current
    val codeError = model.codeErrorState.collectAsState()

    // Keyed on Unit, so the send request fires once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        model.handleEvent(ChangePhoneContract.Event.SendPhoneCall(newPhoneNumber))
    }

    // Collects effects for as long as the screen stays composed; NavigateBackToProfile, the only
    // effect handled, pops the back stack to the previous destination.
    LaunchedEffect(model.effect) {
        model.effect.collect { effect ->
            when (effect) {
                is ChangePhoneContract.Effect.NavigateBackToProfile -> {
                    navController.popBackStack()
                }
            }
        }
    }

    Content(codeError.value, object : AuthCodeCallback {

        override fun sendCode(code: String) {
            model.handleEvent(
                ChangePhoneContract.Event.ConfirmCode(newPhoneNumber, code)
            )
        }

        override fun disableErrorState() = model.handleEvent(
            ChangePhoneContract.Event.DisableErrorState
        )

        // Clears the error flag before requesting a fresh code, so the error flag is already false
        // when the resend request is made.
        override fun onResendCodeClick() {
            disableErrorState()
            model.handleEvent(ChangePhoneContract.Event.ResendCode(newPhoneNumber))
        }
    })
}

@Composable
fun Content(errorState: Boolean, callback: AuthCodeCallback = EmptyAuthCodeCallback) {
    // Saved with rememberSaveable, so typed digits survive configuration changes; starts empty.
    val currentCode = rememberSaveable { mutableStateOf("") }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(70.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CodeInput(
                currentCode,
                errorState = errorState,
                resendCode = callback::onResendCodeClick,
            )
            // Backspace drops one digit, which does nothing on an empty code, and clears the
            // error, so a rejected code can be edited and sent again.
            DigitsKeyboard(onNumberClicked = {
                if (currentCode.value.length < 4) {
                    currentCode.value += it
                    if (currentCode.value.length == 4) {
                        callback.sendCode(currentCode.value)
                    }
                }
            }, onBackspaceClick = {
                currentCode.value = currentCode.value.dropLast(1)
                callback.disableErrorState()
            })
        }
        // Drawn after the column inside the Box and pinned to the top, while the input and
        // keyboard sit at the bottom.
        TurnBackHeader(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart),
            title = stringResource(R.string.confirmation_code),
            isTextUpperCase = false,
            onBackIconClicked = {},
        )
    }
}
