/*
 * Builds the phone-login screen in Jetpack Compose, where the user enters a phone number and an
 * optional invite code and taps the login button to send both to AuthViewModel as a SendAuthData
 * event. AuthScreen owns the view model, the nav controller and a button-enabled flag that it
 * shares with Content. Content owns the typed text and turns a tap into a request through the
 * AuthCallback object. The reply arrives later on model.effect, which AuthScreen collects to open
 * a code screen, or to show an error toast and enable the button again. The remaining composables
 * only lay out fields and keep local show/hide state.
 */
package com.torvatec.mhand.ui.screens.auth.view

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.torvatec.mhand.R
import com.torvatec.mhand.localNavController
import com.torvatec.mhand.ui.components.auth.PhoneTextField
import com.torvatec.mhand.ui.components.shared.MTextField
import com.torvatec.mhand.ui.components.shared.PrivacyPolicyText
import com.torvatec.mhand.ui.components.shared.TurnBackHeader
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.shared.navigation.util.navigateToBottomNavEntry
import com.torvatec.mhand.ui.screens.auth.contract.AuthContract
import com.torvatec.mhand.ui.screens.auth.contract.AuthViewModel
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.tryOpenWebPage

/**
 * Entry composable that wires the view model's effects to navigation and toasts, and passes the
 * user's actions down to Content as callbacks.
 */
@Composable
fun AuthScreen(
    model: AuthViewModel = hiltViewModel(),
) {
    val navController = localNavController.current
    val context = LocalContext.current
    // Plain remember: after a configuration change the login button starts enabled again.
    val loginButtonEnabled = remember { mutableStateOf(true) }

    // System back does not pop this screen. It goes to the Main bottom-nav entry, the same target
    // as the header's back arrow in AuthInputFields.
    BackHandler {
        navController.navigateToBottomNavEntry(NavDestination.BottomNav.Main.route)
    }

    // Keyed on the effect flow itself, so collection starts once and restarts only if the view
    // model exposes a different flow instance. It stops when AuthScreen leaves composition.
    LaunchedEffect(model.effect) {
        model.effect.collect { effect ->
            when (effect) {
                is AuthContract.Effect.NavigateToCode -> {
                    // This branch and NavigateToSecureCode both leave loginButtonEnabled false.
                    // Only ShowErrorToast sets it back to true here.
                    navController.navigate(NavDestination.Scaffold.Code(effect.phone).route)
                }

                is AuthContract.Effect.ShowErrorToast -> {
                    // The request failed, so the login button takes a retry again.
                    loginButtonEnabled.value = true
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                }

                is AuthContract.Effect.NavigateToSecureCode ->
                    navController.navigate(NavDestination.Scaffold.SecureCode.Enter(effect.phone).route)
            }
        }
    }

    // The callback object is rebuilt on every recomposition of AuthScreen. It captures the view
    // model and context, so Content never touches either one directly.
    Content(navController, loginButtonEnabled, callback = object : AuthCallback {
        override fun clickPrivacyPolicy() {
            // Hands a fixed address to tryOpenWebPage. What happens if no app can open it is
            // decided inside that helper.
            context.tryOpenWebPage("https://shop.example/static/file/privacy-policy.pdf")
        }

        override fun requestCode(phone: String, refCode: String) {
            model.handleEvent(AuthContract.Event.SendAuthData(phone, refCode))
        }
    })
}

/**
 * Holds the phone and invite-code text. It checks the phone length before asking the callback for
 * a code.
 */
@Composable
private fun Content(
    navController: NavController,
    loginButtonEnabledState: MutableState<Boolean>,
    callback: AuthCallback
) {
    val context = LocalContext.current
    // rememberSaveable keeps the typed phone and invite code across configuration changes and
    // process recreation.
    var phone by rememberSaveable { mutableStateOf("") }
    var refCode by rememberSaveable { mutableStateOf("") }

    // Held by the screen, unlike the fields above, so that a failed request enables it again.
    var loginButtonEnabled by loginButtonEnabledState

    // Checks only the character count of whatever PhoneTextField reports through onChangePhone.
    // For example, ten characters pass and nine or eleven fail. The content is never inspected
    // here.
    val phoneLengthIsCorrect = phone.length == 10

    // SpaceBetween pushes the input fields to the top and the login button block to the bottom of
    // the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        AuthInputFields(phone, refCode,
            { navController.navigateToBottomNavEntry(NavDestination.BottomNav.Main.route) },
            { phone = it }, { refCode = it })

        AuthLoginButton(loginButtonEnabled,
            {
                // The check runs at tap time, against the phone value captured in this
                // recomposition. With a nine-character phone, the button stays enabled and only
                // the incorrect_phone toast appears.
                if (phoneLengthIsCorrect) {
                    // Disabled before the request goes out, so a second tap cannot send
                    // SendAuthData again until the request fails.
                    loginButtonEnabled = false
                    callback.requestCode(phone, refCode)
                } else {
                    // No request is sent on this path, so the enabled flag is left unchanged.
                    Toast.makeText(
                        context,
                        context.getText(R.string.incorrect_phone),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            callback::clickPrivacyPolicy
        )
    }
}

/**
 * Stateless for the text: phone and refCode come from Content, and every edit goes back up through
 * the change lambdas. Only the invite-field visibility is held locally.
 */
@Composable
private fun AuthInputFields(
    phone: String,
    refCode: String,
    onBack: () -> Unit,
    onChangePhone: (String) -> Unit,
    onChangeRefCode: (String) -> Unit,
) {
    // Plain remember, unlike the saved text in Content. After a configuration change the invite
    // field hides again, while any refCode already typed is kept and still sent.
    var isRefCodeInputVisible by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        TurnBackHeader(title = stringResource(id = R.string.login), showTitle = true,
            onBack = onBack)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.auth_phone_number_label),
                style = typography.labelMedium.copy(color = Colors.graphite.copy(0.7f))
            )

            PhoneTextField(phone, onChange = onChangePhone)

            // The invite-code hint shows only until it is tapped once. Nothing in this screen sets
            // the flag back to false, so the field stays open after that.
            if (!isRefCodeInputVisible) {
                // Remembered inside the if-branch. It is dropped with the hint, and indication =
                // null removes the press ripple.
                val interactionSource = remember { MutableInteractionSource() }

                Text(
                    text = stringResource(id = R.string.auth_have_invite_code),
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        isRefCodeInputVisible = true
                    },
                    style = typography.labelMedium
                )
            }

            // Animates RefCodeInput in with the default enter transition once the hint has been
            // tapped.
            AnimatedVisibility(visible = isRefCodeInputVisible) {
                RefCodeInput(refCode, onChangeRefCode)
            }
        }
    }
}

/**
 * Public, unlike its neighbours. It shows the invite-code label, the text field and a tappable
 * help row that toggles RefCodeHelp.
 */
@Composable
fun RefCodeInput(
    refCode: String,
    onChangeRefCode: (String) -> Unit,
) {
    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }
    var isHelpVisible by remember { mutableStateOf(false) }

    // Rebuilt on every recomposition. It joins the invite_link resource with a fixed suffix, drawn
    // at half-opacity graphite so it reads dimmer than the label.
    val string = buildAnnotatedString {
        append(context.getString(R.string.invite_link))
        withStyle(SpanStyle(color = Colors.graphite.copy(0.5f))) {
            append(" (необязательно)")
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = string,
            style = typography.labelMedium.copy(color = Colors.graphite.copy(0.7f))
        )
        MTextField(
            text = refCode,
            onChange = { onChangeRefCode(it) },
            placeholder = stringResource(id = R.string.invite_link_example)
        )
        // The whole row is the tap target for the help panel and shows no ripple. Each tap flips
        // isHelpVisible.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource, indication = null) {
                    isHelpVisible = !isHelpVisible
                },
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(ImageVector.vectorResource(id = R.drawable.ic_question), contentDescription = null)
            Text(
                text = stringResource(id = R.string.ref_link_help),
                style = typography.titleMedium
            )
        }

        // The panel gets the same toggle as its hide action. A tap on the shown panel therefore
        // flips the flag back to false.
        RefCodeHelp(isHelpVisible) {
            isHelpVisible = !isHelpVisible
        }
    }
}

/**
 * Fixed-height help panel that fades in and out over 1000 ms each way and hides itself when
 * tapped.
 */
@Composable
private fun RefCodeHelp(isVisible: Boolean, onHide: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }

    // The click modifier sits on AnimatedVisibility rather than on the Column, so the tap area is
    // the full-width, 65 dp box around the panel.
    AnimatedVisibility(visible = isVisible,
        modifier = Modifier
            .fillMaxWidth()
            .height(65.dp)
            .clickable(interactionSource, indication = null, onClick = onHide),
        enter = fadeIn(tween(1000)),
        exit = fadeOut(tween(1000)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape = RoundedCornerShape(4.dp))
                .background(Colors.baliHai)
                .padding(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.ref_link_help_text1),
                style = typography.bodySmall.copy(textAlign = TextAlign.Center),
            )
            Text(
                text = stringResource(id = R.string.ref_link_help_text2),
                style = typography.bodySmall.copy(
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                ),
            )
        }
    }
}

/**
 * Bottom block holding the login button and the privacy-policy text.
 */
@Composable
private fun AuthLoginButton(
    buttonEnabled: Boolean,
    onClickLogin: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are positional: modifier, label, then buttonEnabled. Content sets
        // buttonEnabled to false while a request is pending. The trailing lambda forwards the tap
        // to onClickLogin.
        FilledButton(
            Modifier
                .fillMaxWidth()
                .height(50.dp),
            stringResource(id = R.string.next),
            buttonEnabled,
        ) { onClickLogin() }

        PrivacyPolicyText(onClickPrivacyPolicy = onClickPrivacyPolicy)
    }
}
