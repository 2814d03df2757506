/*
 * Phone sign-in screen: AuthScreen collects the view model's state and one-shot effects, turning
 * effects into navigation callbacks or a toast, and hands an AuthCallback to the stateless
 * AuthScreenContent. The content keeps the phone number and invite code in saveable local state,
 * shows a loader while the state is Loading and the input fields with the login button while Idle.
 * Pressing the button sends both values as a SendAuthData event, and the view model answers
 * through effects that move the user on.
 */
package com.torvatec.mhand.presentation.feature.auth.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.auth.ui.components.PrivacyPolicyText
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthContract
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthViewModel
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.feature.shared.hint.AnimatedHint
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.text.LabelTextField
import com.torvatec.mhand.presentation.feature.shared.text.MTextField
import com.torvatec.mhand.presentation.feature.shared.text.transform.rememberMaskVisualTransformation
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.utils.sdkutil.openPrivacyPolicyPage

@Composable
fun AuthScreen(
    vm: AuthViewModel,
    openMainScreen: () -> Unit,
    openConfirmationCode: (String) -> Unit,
    openEnterSecureCode: (String) -> Unit
) {
    val context = LocalContext.current
    val state by vm.state.collectAsStateWithLifecycle()

    // Both system back and the callback's onBack lead to the main screen, so back never pops to an
    // earlier screen from here.
    BackHandler(enabled = true) { openMainScreen() }

    // Keyed on the effect flow, collection runs for as long as this composable stays in
    // composition and restarts only if the view model exposes a different flow object.
    LaunchedEffect(vm.effect) {
        vm.effect.collect { effect ->
            when (effect) {
                is AuthContract.Effect.NavigateToCode -> openConfirmationCode(effect.phone)
                is AuthContract.Effect.NavigateToSecureCode -> openEnterSecureCode(effect.phone)
                is AuthContract.Effect.ShowErrorToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Keyed on Unit, ResetState is sent once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { vm.handleEvent(AuthContract.Event.ResetState) }

    AuthScreenContent(
        state = state,
        callback = object : AuthCallback {
            override fun onBack() = openMainScreen()
            override fun openPrivacyPolicy() = context.openPrivacyPolicyPage()
            // Each login click becomes one SendAuthData event; the view model replies through the
            // effect collector above.
            override fun sendCode(phone: String, refCode: String) = vm.handleEvent(
                AuthContract.Event.SendAuthData(phone, refCode)
            )
        }
    )
}

@Composable
private fun AuthScreenContent(
    state: AuthContract.State,
    callback: AuthCallback
) {
    // Saved across configuration changes. The "7" is a fixed prefix, so a complete number is 11
    // characters: "7" plus ten digits.
    var phone by rememberSaveable { mutableStateOf("7") }
    var refCode by rememberSaveable { mutableStateOf("") }
    // Recomputed whenever phone changes: "7" has length 1 and keeps the button disabled, while
    // "79991234567" has length 11 and enables it.
    val isButtonEnabled by remember { derivedStateOf { phone.length == 11 } }

    // The click lambda captures this snapshot; every phone change recomposes, so it always holds
    // the latest typed value.
    val sendPhone = phone

    // The login button lives in the bottom bar and is composed only while Idle, so it disappears
    // during Loading and cannot send a second request.
    Scaffold(
        topBar = {
            MTopAppBar(
                modifier = Modifier
                    .fillMaxWidth(),
                title = "",
            )
        },
        bottomBar = {
            if (state is AuthContract.State.Idle) {
                // Read in composable scope because it is a CompositionLocal; clearing focus after
                // sending dismisses the keyboard.
                val focusManager = LocalFocusManager.current
                AuthLoginButton(
                    isEnabled = isButtonEnabled,
                    onClickLogin = {
                        callback.sendCode(sendPhone, refCode)
                        focusManager.clearFocus()
                    },
                    onClickPrivacyPolicy = callback::openPrivacyPolicy
                )
            }
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            when (state) {
                is AuthContract.State.Loading -> {
                    LoadingScreen()
                }

                is AuthContract.State.Idle -> {
                    // Edits are filtered: deleting everything gives "" and restores "7", while a
                    // pasted "8999..." does not start with "7" and is ignored, leaving phone
                    // unchanged.
                    InputFields(
                        phone = phone,
                        refCode = refCode,
                        onChangePhone = { newValue ->
                            // The number always keeps its leading country code "7"
                            if (newValue.startsWith("7") || newValue.isEmpty()) {
                                phone = if (newValue.isEmpty()) "7" else newValue
                            }
                        },
                        onChangeRefCode = { refCode = it },
                    )
                }
            }
        }
    }
}

@Composable
private fun InputFields(
    phone: String,
    refCode: String,
    onChangePhone: (String) -> Unit,
    onChangeRefCode: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // maxLength 11 matches the length check that enables the button. The mask has eleven #
        // slots, so the stored digits "79991234567" display as +7 999 123 45 67 while the state
        // keeps plain digits.
        LabelTextField(
            value = phone,
            label = stringResource(R.string.phone_number),
            onValueChange = onChangePhone,
            maxLength = 11,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            visualTransformation = rememberMaskVisualTransformation(mask = "+# ### ### ## ##")
        )

        InviteCodeInput(
            value = refCode,
            onValueChange = onChangeRefCode
        )
    }
}

/**
 * Invite-code field with a title that shrinks to fit one line and a question-mark button that
 * toggles an explanatory hint.
 */
@Composable
private fun InviteCodeInput(
    value: String,
    onValueChange: (String) -> Unit
) {
    // Plain remember, so the hint closes again after a configuration change.
    var isHintVisible by remember { mutableStateOf(false) }
    // Only ever shrinks: each layout that overflows multiplies it by 0.9, so 16sp becomes 14.4sp,
    // then 12.96sp, and so on until the title fits; it never grows back.
    var titleFontSize by remember { mutableStateOf(16.sp) }

    Column(
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 6.dp),
            text = stringResource(R.string.invite_link_field_title),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = .6f),
            fontSize = titleFontSize,
            maxLines = 1,
            // Shrink the title until it fits on one line
            onTextLayout = {
                if (it.hasVisualOverflow) titleFontSize *= .9f
            },
            style = MaterialTheme.typography.bodyLarge
        )
        MTextField(
            value = value,
            trailing = {
                SmallIconButton(
                    icon = ImageVector.vectorResource(R.drawable.ic_question),
                    iconPadding = 2.dp,
                    tint = MaterialTheme.colorScheme.secondary.copy(alpha = .4f)
                ) {
                    // The button toggles the hint open and closed, and AnimatedHint's onHide can
                    // also close it.
                    isHintVisible = isHintVisible.not()
                }
            },
            onValueChange = onValueChange,
        )
        AnimatedHint(
            text = stringResource(R.string.invite_code_hint_text),
            visible = isHintVisible,
            onHide = { isHintVisible = false }
        )
    }
}

/**
 * Bottom-bar block: the primary Next button and, beneath it, the privacy policy text, which
 * receives the same label as the button.
 */
@Composable
private fun AuthLoginButton(
    isEnabled: Boolean,
    onClickLogin: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Disabled until phone holds 11 characters, as computed by isButtonEnabled.
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.next),
            textColor = MaterialTheme.colorScheme.onTertiary,
            backgroundColor = MaterialTheme.colorScheme.primary,
            enabled = isEnabled,
            onClick = onClickLogin
        )
        PrivacyPolicyText(
            buttonLabel = stringResource(R.string.next),
            onClick = onClickPrivacyPolicy,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AuthContentPreview() {
    MegahandTheme(false) {
    }
}
