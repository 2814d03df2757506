/*
 * Compose screen where the user types a four-digit secure code twice on an on-screen digit
 * keyboard. The first complete entry is stored and the input cleared. The second entry must match
 * it before the code is sent to the view model; a mismatch vibrates and marks the dashes as an
 * error. Effects from the view model either show a toast or navigate to the profile route.
 */
package com.torvatec.mhand.ui.screens.auth.view.secure_code

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.auth.DigitsKeyboard
import com.torvatec.mhand.ui.components.auth.SecureCodeDashes
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.screens.auth.contract.secure_code.SecureCodeContract
import com.torvatec.mhand.ui.screens.auth.contract.secure_code.SecureCodeViewModel
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.Vibrator

@Composable
fun CreateSecureCodeScreen(
    model: SecureCodeViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    val navController = LocalNavController.current
    // isConfirming, code and confirmationCode use rememberSaveable, so a configuration change
    // mid-entry keeps the first code. isError uses plain remember and resets to false.
    var isConfirming by rememberSaveable { mutableStateOf(false) }
    var isError by remember {mutableStateOf(false)}
    var code by rememberSaveable { mutableStateOf("") }
    var confirmationCode by rememberSaveable { mutableStateOf("") }

    // Keyed on the flow instance, so collection restarts only if model.effect becomes a different
    // object; effect types other than the two handled are ignored.
    LaunchedEffect(model.effect) {
        model.effect.collect {effect ->
            when (effect){
                is SecureCodeContract.Effect.ShowErrorToast ->{
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                }
                is SecureCodeContract.Effect.NavigateToProfile -> {
                    navController.navigate(NavDestination.BottomNav.Profile.route)
                }
                else -> {}
            }
        }
    }

    // The headline switches to the repeat prompt once the first code has been captured.
    val textState = if(!isConfirming)
        stringResource(R.string.secure_code_create)
    else
        stringResource(R.string.enter_code_one_more_time)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 15.dp, end = 15.dp, top = 100.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = textState,
            style = typography.headlineMedium.copy(
                textAlign = TextAlign.Center
            )
        )
        // Only the entered length and the error flag are passed, so the dashes never show the
        // digits themselves.
        SecureCodeDashes(
            code.length,
            isError
        )
        // The delete callback removes the last digit and also clears the error flag.
        DigitsKeyboard(
            digitNotifier = {digit ->
                if (code.length < 4){
                    // Taps after the fourth digit are ignored, so after a mismatch the user must
                    // delete before typing again.
                    code += digit
                    if (code.length == 4){
                        // Example: entering 1234 stores "1234" and empties the input. Entering
                        // 1234 again sends the event, while 1235 vibrates for 200 ms and sets the
                        // error.
                        if (!isConfirming){
                            isConfirming = true
                            confirmationCode = code
                            code = ""
                        } else {
                            if (code == confirmationCode) {
                                model.handleEvent(SecureCodeContract.Event.SendSecureCode(code))
                            } else {
                                Vibrator.makeSmallVibration(
                                    milliseconds = 200,
                                    context = context
                                )
                                isError = true
                            }
                        }
                    }
                }
            },
            deleterFunction = {
                code = code.dropLast(1)
                isError = false
            }
        )

    }
}
