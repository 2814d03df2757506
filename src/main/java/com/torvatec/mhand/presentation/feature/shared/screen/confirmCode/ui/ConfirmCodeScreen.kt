/*
 * Shows a four-digit code entry with an on-screen keyboard and a resend countdown, and turns the
 * user's input into ConfirmCodeViewModel events. The view model's wrong-code flag and remaining
 * resend seconds are collected as state. Its one-off effects become navigation callbacks or
 * toasts. The typed digits live only in Content: the fourth digit sends ConfirmCode, a delete
 * sends DisableErrorState, and the resend link opens the captcha activity, whose passing result
 * sends SendSMSCode. The phone and use case given to the screen go unchanged into the confirm and
 * resend events.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.ui

import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.auth.ui.components.AuthCodeInput
import com.torvatec.mhand.presentation.feature.auth.ui.components.keyboard.DigitalKeyboard
import com.torvatec.mhand.presentation.feature.captcha.HCaptchaActivity
import com.torvatec.mhand.presentation.feature.captcha.rememberCaptchaActivityLauncher
import com.torvatec.mhand.presentation.feature.shared.TurnBackHeader
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeContract
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase
import com.torvatec.mhand.presentation.feature.shared.text.util.convertSecsToClock
import com.torvatec.mhand.presentation.theme.MegahandTheme

/**
 * Code from the SMS sent to phone, for sign-in, a phone change or a coupon. A new code is sent
 * after the hCaptcha check, once the resend timer runs out.
 */
@Composable
fun ConfirmCodeScreen(
    viewModel: ConfirmCodeViewModel,
    phone: String,
    useCase: ConfirmCodeUseCase,
    onBack: () -> Unit,
    sendSecureCode: (String) -> Unit,
) {
    // Used both for the toasts and for building the captcha activity intent.
    val context = LocalContext.current
    // Becomes true after a failed confirmation and stays true until a delete on the keyboard
    // resets it.
    val errorState by viewModel.codeErrorState.collectAsState()
    // Seconds left before a resend is allowed: above zero the countdown shows, at zero the resend
    // link shows.
    val resendTimer by viewModel.resendTimer.collectAsState()

    // The system back press is intercepted and routed to the same onBack as the header and the
    // keyboard exit.
    BackHandler(enabled = true) { onBack() }

    // Collects for as long as this screen is in composition.
    LaunchedEffect(viewModel.effect) {
        // Keyed on the effect flow itself. Each effect maps to exactly one action:
        // NavigateToSecureCode passes the phone onward, NavigateBack reuses onBack, and
        // ShowErrorToast shows the message as it is.
        viewModel.effect.collect { effect ->
            when (effect) {
                is ConfirmCodeContract.Effect.NavigateToSecureCode -> sendSecureCode(effect.phone)
                is ConfirmCodeContract.Effect.NavigateBack -> onBack()
                is ConfirmCodeContract.Effect.ShowErrorToast ->
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // A new object on every recomposition; it only forwards UI actions as events.
    // launchCaptchaConfirmation is added by the wrapper passed to Content, because it needs
    // captchaLauncher, which is declared below.
    val callback = object : AuthCodeCallback {
        override fun confirmCode(code: String) {
            // The view model checks the code against the backend chosen by useCase, then either
            // raises the error flag or emits a navigation effect.
            viewModel.handleEvent(ConfirmCodeContract.Event.ConfirmCode(phone, code, useCase))
        }

        override fun disableErrorState() {
            // The view model only ever sets the flag to true, so this reset is what lets a later
            // failure show again.
            viewModel.handleEvent(ConfirmCodeContract.Event.DisableErrorState)
        }

        override fun resendCode() {
            // Sent only after a passed captcha. The view model still refuses it with a toast while
            // its timer is above zero.
            viewModel.handleEvent(ConfirmCodeContract.Event.SendSMSCode(phone, useCase))
        }

        override fun onBack() = onBack()
    }

    // A passed captcha sends a new code; a failed one leaves the resend link shown.
    val captchaLauncher = rememberCaptchaActivityLauncher { isPassed ->
        if (isPassed) callback.resendCode()
        else Toast.makeText(context, R.string.captcha_confirmation_failure, Toast.LENGTH_SHORT).show()
    }

    // Content gets a delegating wrapper: every AuthCodeCallback method goes to callback, except
    // the captcha launch added here.
    Content(
        errorState = errorState,
        resendTimer = resendTimer,
        callback = object : AuthCodeCallback by callback {
            // The phone travels to the captcha activity as the "phone" extra. The pass or fail
            // result comes back to captchaLauncher above.
            override fun launchCaptchaConfirmation() {
                captchaLauncher.launch(Intent(context, HCaptchaActivity::class.java).putExtra("phone", phone))
            }
        }
    )
}

/**
 * Holds only the typed digits itself. The error flag and timer come from the caller, and the
 * default empty callback lets the preview render it without a view model.
 */
@Composable
private fun Content(
    errorState: Boolean,
    resendTimer: Int,
    callback: AuthCodeCallback = EmptyAuthCodeCallback,
) {
    // rememberSaveable keeps typed digits across configuration changes; restoring four digits does
    // not send the code again.
    var code by rememberSaveable { mutableStateOf("") }

    // SpaceBetween pins the header block to the top and the keyboard to the bottom.
    Column(
        Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // 30.dp separates the header, title, code input and the timer or link.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header's back arrow goes to the same callback.onBack as the keyboard exit.
            TurnBackHeader(
                label = stringResource(R.string.confirmation_code),
                onBack = callback::onBack
            )

            Text(
                text = stringResource(R.string.auth_code_title),
                color = MaterialTheme.colorScheme.secondary.copy(alpha = .6f),
                style = MaterialTheme.typography.bodyLarge,
            )

            // Shows the digits typed so far and switches to its error look while the view model's
            // flag is true.
            AuthCodeInput(code = code, isErrorState = errorState)

            // While time remains, the countdown is shown. At zero it is replaced by a link that starts
            // the captcha.
            if (resendTimer > 0) {
                // The resource label is followed by the remaining seconds as formatted by
                // convertSecsToClock.
                Text(
                    text = "${stringResource(R.string.resend_code_timer)} ${resendTimer.convertSecsToClock()}",
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = .4f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            } else {
                // No tap indication is drawn; the interaction source is remembered so it survives
                // recomposition.
                Text(
                    text = stringResource(R.string.request_sms_action),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Typed digits are cleared before the captcha starts, so entry of the new
                        // code begins from empty.
                        code = ""
                        callback.launchCaptchaConfirmation()
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

        // Digits are capped at four; presses beyond that are ignored until a delete.
        DigitalKeyboard(
            onClickDigit = { digit ->
                if (code.length < 4) {
                    // With three digits typed, a fourth makes the length 4 and triggers the
                    // confirm below; a fifth press never gets past the length check.
                    code += digit
                    // The code is sent once, at the moment the fourth digit lands; there is no
                    // separate confirm button.
                    if (code.length == 4) {
                        // On failure the four digits stay in place; the user must delete one, and
                        // that delete also clears the error flag.
                        callback.confirmCode(code)
                    }
                }
            },
            onClickDelete = {
                code = code.dropLast(1)
                callback.disableErrorState()
            },
            onClickExit = callback::onBack,
        )
    }
}

/**
 * Shows the error look with the timer at zero, so the resend link is visible; it uses the empty
 * default callback.
 */
@Preview
@Composable
private fun ConfirmCodeScreenErrorStatePreview() {
    // Content reads MaterialTheme colours and typography, so it needs the app theme around it.
    MegahandTheme {
        Content(
            errorState = true,
            resendTimer = 0,
        )
    }
}
