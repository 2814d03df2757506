/*
 * Runs the screen where the user enters a four-digit secure code for a phone number. The entry
 * point keeps the typed code, a failure count and a timed input lock, and watches the view model's
 * error flag and one-off effects. It passes all of that to a stateless content composable, which
 * draws the dashes and keypad and sends key presses back. A third error locks input until a
 * 300-tick countdown reaches zero.
 */
package com.torvatec.mhand.ui.screens.auth.view.secure_code

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.mhand.R
import com.torvatec.mhand.localNavController
import com.torvatec.mhand.ui.components.auth.DigitsKeyboard
import com.torvatec.mhand.ui.components.auth.SecureCodeDashes
import com.torvatec.mhand.ui.components.shared.snackbar.MSnackbarHost
import com.torvatec.mhand.ui.components.shared.snackbar.enumeration.SnackbarType
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.util.convertSecsToClock
import com.torvatec.mhand.ui.screens.auth.contract.secure_code.SecureCodeContract
import com.torvatec.mhand.ui.screens.auth.contract.secure_code.SecureCodeViewModel
import com.torvatec.mhand.ui.theme.typography
import kotlinx.coroutines.delay

/**
 * Owns all screen state and the view model link, and passes only plain values and callbacks to
 * EnterSecureCodeContent.
 */
@Composable
fun EnterSecureCodeScreen(
    model: SecureCodeViewModel = hiltViewModel(),
    phone: String
) {
    val navController = localNavController.current

    var code by rememberSaveable { mutableStateOf("") }
    // Read as a Boolean: true shows the failed-code state, and false clears it.
    val codeErrorState by model.secureCodeEnterErrorState.collectAsState()
    // rememberSaveable, so the error count, lock state and typed code survive configuration change.
    var errorCodeCount by rememberSaveable { mutableIntStateOf(0) }

    var codeInputLocked by rememberSaveable { mutableStateOf(false) }
    // Seconds left in the lock; it starts at 300 and is counted down by the effect keyed on
    // codeInputLocked.
    var codeLockTimer by rememberSaveable { mutableIntStateOf(300) }
    val snackbarHostState = remember { SnackbarHostState() }

    // Restarts only when codeErrorState changes value, so a new error is counted only after the
    // flag has gone false and back to true, not while it stays true.
    LaunchedEffect(codeErrorState) {
        if (!codeErrorState) return@LaunchedEffect

        // The first two errors count up and report the attempts left: the first reports 2, the
        // second reports 1. The third error locks input instead of counting.
        val errorMessage = if (errorCodeCount < 2) {
            errorCodeCount++
            "Неправильный код авторизации\nОсталось попыток ${3 - errorCodeCount}"
        } else {
            // errorCodeCount is not reset here or on unlock, so it stays at 2 and every later
            // error comes straight back to this branch.
            codeInputLocked = true
            "Количество попыток исчерпано\nВвод временно заблокирован"
        }

        // showSnackbar suspends until the snackbar is dismissed; a change in codeErrorState
        // cancels this effect and that wait with it.
        snackbarHostState.showSnackbar(
            message = errorMessage,
            duration = SnackbarDuration.Short
        )
    }

    // Collects one-off effects for as long as the screen is composed; any effect type other than
    // these two is ignored.
    LaunchedEffect(model.effect) {
        model.effect.collect { effect ->
            when (effect) {
                is SecureCodeContract.Effect.NavigateToProfile ->
                    navController.navigate(NavDestination.BottomNav.Profile.route)
                is SecureCodeContract.Effect.NavigateToCode -> {
                    // The code request is sent before navigating, so it goes out while this
                    // screen's model is still the one handling events.
                    model.handleEvent(SecureCodeContract.Event.GetCode(effect.phone))
                    navController.navigate(NavDestination.Scaffold.Code(effect.phone).route)
                }
                else -> {}
            }
        }
    }

    // Keyed on the lock flag: setting codeInputLocked to false at the end of the countdown changes
    // the key and cancels this effect, which is the only way the endless loop below stops.
    LaunchedEffect(codeInputLocked) {
        if (!codeInputLocked) return@LaunchedEffect

        // One second passes before the first tick, so the counter reads 300 for that first second
        // and then 299, 298 and so on down to 0.
        delay(1000L)

        while (true) {
            codeLockTimer--
            if (codeLockTimer == 0) {
                // With the counter back at 300, the next lock counts down the full 300 seconds
                // again.
                codeInputLocked = false
                codeLockTimer = 300
            }

            delay(1000L)
        }
    }

    // The digit callback ignores input once four digits are typed. The remove callback drops the
    // last character, which does nothing on an empty code, and calls model.disableErrorState().
    Scaffold(
        topBar = {},
        snackbarHost = { MSnackbarHost(snackbarHostState, SnackbarType.ERROR) }
    ) { paddings ->
        EnterSecureCodeContent(
            modifier = Modifier.padding(paddings),
            code = code,
            phone = phone,
            inputBlocked = codeInputLocked,
            codeErrorState = codeErrorState,
            inputBlockedTimerSecs = codeLockTimer,
            onKeyboardDigitClick = {
                if (code.length >= 4) return@EnterSecureCodeContent
                code += it

                if (code.length == 4) {
                    // Fires only when the length is exactly 4. Digits typed beyond that are
                    // ignored until a digit is removed.
                    model.handleEvent(
                        SecureCodeContract.Event.ConfirmSecureCode(code, phone)
                    )
                }
            },
            onKeyboardRemoveDigit = {
                code = code.dropLast(1)
                model.disableErrorState()
            },
            onForgotAuthCodeClick = {
                model.handleEvent(SecureCodeContract.Event.ActivateCaptcha(phone))
            }
        )
    }
}

/**
 * Stateless layout that shows exactly the values it is given and reports key presses through the
 * three callbacks.
 */
@Composable
private fun EnterSecureCodeContent(
    modifier: Modifier = Modifier,
    code: String,
    phone: String,
    inputBlocked: Boolean,
    codeErrorState: Boolean,
    inputBlockedTimerSecs: Int,
    onKeyboardDigitClick: (String) -> Unit,
    onKeyboardRemoveDigit: () -> Unit,
    onForgotAuthCodeClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.enter_secure_code),
                style = typography.headlineMedium.copy(textAlign = TextAlign.Center)
            )

            // A raw "{phone}" placeholder means no real phone number was passed
            if (phone != "{phone}") {
                // Tapping this sends ActivateCaptcha with the phone; the NavigateToCode effect is
                // then handled by the screen above.
                ForgotAuthCode(onClick = onForgotAuthCodeClick)
            }

            // Shown only while locked; the countdown value is formatted by convertSecsToClock.
            if (inputBlocked) {
                Text(
                    modifier = Modifier,
                    text = "Ввод заблокирован.\nДо разблокироваки: ${inputBlockedTimerSecs.convertSecsToClock()}",
                    style = typography.titleMedium.copy(textAlign = TextAlign.Center)
                )
            }
        }

        Spacer(Modifier.height(100.dp))

        // Fills as many dashes as there are typed characters, from 0 to 4.
        SecureCodeDashes(
            inputDigits = code.length,
            errorState = codeErrorState,
        )
        Spacer(Modifier.height(30.dp))
        // Digit presses are dropped while input is blocked, but removal still works, so a user can
        // clear digits during the lock.
        DigitsKeyboard(
            clickAction = { if (!inputBlocked) onKeyboardDigitClick(it) },
            removeAction = onKeyboardRemoveDigit
        )
    }
}

/**
 * A row made of an icon and a label that is clickable as a whole; indication = null turns off the
 * press ripple.
 */
@Composable
private fun ForgotAuthCode(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_question),
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.forgot_secure_code),
            style = typography.titleMedium
        )
    }
}
