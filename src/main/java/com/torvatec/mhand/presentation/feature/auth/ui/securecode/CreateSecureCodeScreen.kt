/*
 * Lets the user create a four-digit secure code by typing it twice on an on-screen keypad, and
 * sends the code and phone to the view model as a SetSecureCode event only when both entries
 * match. The outer composable collects the view model's effect flow for as long as it stays in
 * composition, showing error toasts and opening the profile. Content keeps all entry state locally
 * and renders it: the dashes show the digit count and error flag, and the heading shows which pass
 * is active.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.securecode

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.auth.ui.components.SecureCodeDashes
import com.torvatec.mhand.presentation.feature.auth.ui.components.keyboard.DigitalKeyboard
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeContract
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel
import com.torvatec.mhand.presentation.utils.sdkutil.Vibrator

/**
 * Composable function для экрана создания секретного кода
 *
 * @param vm ViewModel, представляющий [SecureCodeViewModel]
 * @param onBack Колбек, вызываемый при нажатии на кнопку "назад" на цифровой клавиатуре
 */
@Composable
fun CreateSecureCodeScreen(
    vm: SecureCodeViewModel,
    phone: String,
    openProfile: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current

    // Keyed on the flow itself, so collection restarts only if vm.effect returns a different flow
    // instance, and it is cancelled when the screen leaves composition.
    LaunchedEffect(vm.effect) {
        vm.effect.collect {
            when (it) {
                is SecureCodeContract.Effect.ShowErrorToast -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }

                SecureCodeContract.Effect.NavigateToProfile -> openProfile()

                is SecureCodeContract.Effect.NavigateToConfirmCode -> {}
                is SecureCodeContract.Effect.UpdateWidgetData -> {}
            }
        }
    }

    // Binding phone here means Content deals only with digit strings and never sees the phone
    // number.
    Content(
        context = context,
        setCode = { code: String -> vm.handleEvent(SecureCodeContract.Event.SetSecureCode(code, phone)) },
        onBack = onBack,
    )
}

@Composable
private fun Content(
    context: Context,
    setCode: (code: String) -> Unit,
    onBack: () -> Unit,
) {
    // The error flag uses remember, so it resets when the activity is recreated, while the stage
    // and the entered digits are kept by rememberSaveable.
    var confirmationState by rememberSaveable { mutableStateOf(false) }
    var confirmationError by remember { mutableStateOf(false) }
    var code by rememberSaveable { mutableStateOf("") }
    var confirmationCode by rememberSaveable { mutableStateOf("") }
    // The first four digits become confirmationCode and the entry is cleared for a second pass.
    // The comparison runs once, on the press that types the fourth digit; a full code takes no
    // more digits.
    val onDigitPress = { digit: Int ->
        if (code.length < 4) {
            // The Int is appended as text, so "12" plus digit 3 becomes "123".
            code += digit
            if (code.length == 4) {
                if (!confirmationState) {
                    confirmationState = true
                    confirmationCode = code
                    code = ""
                } else {
                    if (code == confirmationCode) {
                        // The code is not cleared after a match, so it stays at four digits and
                        // further digit presses are ignored while the view model handles the
                        // event.
                        setCode(code)
                    } else {
                        // After a mismatch the code keeps all four digits, so the keypad accepts
                        // nothing until onDelete shortens it. For example, 1234 followed by 1243
                        // marks every dash as an error, and one delete plus a new digit runs the
                        // comparison again.
                        Vibrator.makeVibration(200, context)
                        confirmationError = true
                    }
                }
            }
        }
    }
    // Deleting from an empty code leaves it empty. It never resets confirmationState or
    // confirmationCode, so the user cannot return to the first pass from here.
    val onDelete = {
        code = code.dropLast(1)
        confirmationError = false
    }

    // The dashes and keypad sit in the bottom bar, and the heading applies paddingValues so it
    // stays clear of that bar.
    Scaffold(
        topBar = {},
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SecureCodeDashes(
                    codeLength = code.length,
                    errorState = confirmationError,
                )
                Spacer(Modifier.height(96.dp))
                DigitalKeyboard(
                    onClickDigit = onDigitPress,
                    onClickDelete = onDelete,
                    onClickExit = onBack,
                )
            }
        },
    ) { paddingValues ->

        Text(
            text =
                if (confirmationState) {
                    // This is shown once the first four digits are stored. The heading never
                    // switches back, because nothing resets confirmationState.
                    stringResource(R.string.enter_code_one_more_time)
                } else {
                    stringResource(R.string.secure_code_create)
                },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(horizontal = 36.dp, vertical = 48.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
