/*
 * Runs a four-digit secure code entry screen by joining a view model's state and one-shot effects
 * to a stateless content composable. EnterSecureCodeScreen collects the error, lock and lock-timer
 * flows and turns each keypad action into a SecureCodeContract event that carries the phone. It
 * answers each effect with a widget update broadcast, a navigation callback or a toast.
 * EnterSecureCodeContent keeps the typed digits and, on an error state, vibrates, waits, clears
 * them and asks the view model to drop the error, while a lock disables the keypad and shows a
 * countdown.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.securecode

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.unit.sp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.auth.ui.components.SecureCodeDashes
import com.torvatec.mhand.presentation.feature.auth.ui.components.keyboard.DigitalKeyboard
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeContract
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel
import com.torvatec.mhand.presentation.feature.shared.TurnBackHeader
import com.torvatec.mhand.presentation.feature.shared.text.util.convertSecsToClock
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.utils.sdkutil.Vibrator
import com.torvatec.mhand.presentation.utils.widget.sendUpdateWidgetBroadcast
import kotlinx.coroutines.delay

/**
 * Renders the content in its idle state, neither locked nor in error, with no-op callbacks.
 */
@Composable
@Preview
private fun EnterSecureCodePreview() {
    MegahandTheme {
        EnterSecureCodeContent(
            codeErrorState = false,
            isLocked = false,
            timerRemainingSeconds = 0,
            checkSecureCode = {},
            onClickRemind = {},
            disableErrorState = {},
            onBack = {},
        )
    }
}

@Composable
fun EnterSecureCodeScreen(
    vm: SecureCodeViewModel,
    phone: String,
    openProfile: () -> Unit,
    openResetCode: (String) -> Unit,
    onBack: () -> Unit
) {
    // One context serves the vibration, the widget broadcast and the toast below.
    val context = LocalContext.current

    val codeErrorState by vm.errorState.collectAsState()
    val isLocked by vm.isLocked.collectAsState()
    val remainingSecond by vm.lockTimer.collectAsState()

    // Keyed on the flag, so it runs again only when the value changes, and vibrates only on a
    // change to true. EnterSecureCodeContent starts its own 300 ms vibration on the same change.
    LaunchedEffect(codeErrorState) {
        if (codeErrorState) Vibrator.makeVibration(200, context)
    }

    // Collection lasts as long as this composable stays composed and vm.effect stays the same flow
    // instance. A new instance cancels the running collector and starts another.
    LaunchedEffect(vm.effect) {
        vm.effect.collect { effect ->
            when (effect) {
                is SecureCodeContract.Effect.UpdateWidgetData -> sendUpdateWidgetBroadcast(context)
                is SecureCodeContract.Effect.NavigateToProfile -> openProfile()
                is SecureCodeContract.Effect.NavigateToConfirmCode -> openResetCode(phone)
                is SecureCodeContract.Effect.ShowErrorToast -> Toast.makeText(
                    context,
                    effect.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Each lambda closes over phone, so every event sent from the content names the same number.
    EnterSecureCodeContent(
        codeErrorState = codeErrorState,
        isLocked = isLocked,
        timerRemainingSeconds = remainingSecond,
        checkSecureCode = { code -> vm.handleEvent(SecureCodeContract.Event.CheckSecureCode(code, phone)) },
        onClickRemind = { vm.handleEvent(SecureCodeContract.Event.SendConfirmCodeToReset(phone)) },
        disableErrorState = { vm.handleEvent(SecureCodeContract.Event.DisableConfirmErrorState) },
        onBack = onBack,
    )
}

@Composable
internal fun EnterSecureCodeContent(
    codeErrorState: Boolean,
    isLocked: Boolean,
    timerRemainingSeconds: Int,
    checkSecureCode: (code: String) -> Unit,
    onClickRemind: () -> Unit,
    disableErrorState: () -> Unit,
    onBack: () -> Unit
) {
    // rememberSaveable keeps the typed digits through recreation, such as a rotation, while
    // fontSize below resets to its start value.
    var pinCode by rememberSaveable { mutableStateOf("") }

    // Starts at 20.sp. Each title layout that overflows its single line multiplies it by 0.85 and
    // triggers another layout, so it goes 20 → 17 → 14.45 sp until the text fits.
    var fontSize by remember { mutableStateOf(20.sp) }

    val context = LocalContext.current

    // The error state stays visible for 700 ms with the full code shown, then the digits are
    // cleared before the error is dropped, so the dashes come back empty. If the flag turns false
    // or the screen leaves composition during the delay, the effect is cancelled and the digits
    // stay.
    LaunchedEffect(codeErrorState) {
        if (codeErrorState) {
            Vibrator.makeVibration(300, context)
            delay(700)
            pinCode = ""
            disableErrorState()
        }
    }

    Scaffold(
        topBar = { TurnBackHeader(label = stringResource(R.string.auth_code), showArrow = false) },
        bottomBar = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // пустые и заполненные кружочки для секурного кода
                SecureCodeDashes(
                    codeLength = pinCode.length,
                    errorState = codeErrorState,
                    isActive = !isLocked,
                )

                // пустое место
                Spacer(modifier = Modifier.height(96.dp))

                // Digits are taken only while fewer than four are typed, so "123" plus "4" gives
                // "1234" and sends the check. Delete on an empty code leaves it empty, because
                // dropLast(1) on "" returns "". The lock disables the keyboard through isEnabled.
                DigitalKeyboard(
                    onClickDigit = {
                        if (pinCode.length < 4) {
                            pinCode += it
                            if (pinCode.length == 4) {
                                // The check is sent once, by the press that types the fourth
                                // digit; presses after it add nothing and check nothing.
                                checkSecureCode(pinCode) // проверяем код
                            }
                        }
                    },
                    isEnabled = !isLocked,
                    onClickDelete = {
                        pinCode = pinCode.dropLast(1)
                    },
                    onClickExit = onBack
                )
            }
        }
    ) {
        // padding(it) applies the Scaffold's inner padding so the title clears the header and the
        // keypad area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it)
                .padding(start = 36.dp, top = 48.dp, end = 36.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // заголовок
            Text(
                text = stringResource(R.string.enter_secure_code),
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                maxLines = 1,
                onTextLayout = { result ->
                    if (result.hasVisualOverflow) fontSize *= 0.85f
                },
                style = MaterialTheme.typography.headlineMedium
            )

            // The forgot-code link appears only while input is open, so no reset can be requested
            // during a lock.
            if (!isLocked) {
                Text(
                    text = stringResource(R.string.forgot_secure_code),
                    color = MaterialTheme.colorScheme.secondary.copy(0.4f),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) {
                        // The reset code screen opens on the NavigateToConfirmCode effect, once
                        // the code is sent.
                        onClickRemind()
                    }
                )
            } else {
                // Recomposes each time lockTimer emits, so the countdown follows the view model's
                // timer, formatted by convertSecsToClock into the string resource's argument.
                Text(
                    text = stringResource(
                        R.string.secure_code_input_blocked,
                        timerRemainingSeconds.convertSecsToClock()
                    ),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge

                )
            }
        }
    }
}
