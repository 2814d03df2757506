/*
 * Shows a read-only four-slot verification code with a countdown that gates requesting a new SMS.
 * CodeInput owns the shared state: a 120-second timer that a LaunchedEffect loop lowers once a
 * second, and a flag that switches the title once an SMS has been requested. While time remains,
 * CodeTimer shows it; at zero, ExpiredCodeTimer launches HCaptchaActivity, and an OK result with
 * data clears the code, restarts the timer and calls onResendCodeClick. AuthCodeInput draws the
 * digits from the caller's code and, in the error state, shakes through Modifier.shake, vibrates
 * and shows an error line.
 */
package com.torvatec.mhand.ui.components.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.util.convertSecsToClock
import com.torvatec.mhand.ui.screens.captcha.HCaptchaActivity
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.Vibrator
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@Composable
fun CodeInput(
    code: MutableState<String>,
    codeErrorState: Boolean,
    onResendCodeClick: () -> Unit
) {
    val context = LocalContext.current
    // Starts false and is set true on the first accepted captcha result, which swaps the title to
    // the SMS wording; nothing here sets it back to false.
    val smsRequested = remember { mutableStateOf(false) }
    val timer = remember { mutableIntStateOf(120) } // 2 min
    // Derived state changes only when expiry flips, so readers of it are not invalidated on every
    // one-second tick.
    val timerIsExpired = remember { derivedStateOf { timer.intValue == 0 } }

    val captchaActivityLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only an OK result that carries an Intent counts; a cancelled captcha leaves the
            // timer at 0, so the resend link stays visible.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val data: Bundle? = result.data?.extras
                val phone = data?.getString("phone") ?: ""
                if (!smsRequested.value) smsRequested.value = true

                // Restarting at 120 makes timerIsExpired false again, which swaps the resend link
                // back to the countdown.
                code.value = ""
                timer.intValue = 120
                onResendCodeClick()
            }
        }

    // Keyed on Unit, so the loop starts once when CodeInput enters composition and is cancelled
    // when it leaves. At 0 it keeps ticking without going negative, so the reset in the captcha
    // callback resumes the countdown without restarting this effect.
    LaunchedEffect(Unit) {
        delay(1000)
        while (true) {
            if (timer.intValue > 0) timer.intValue = timer.intValue - 1
            delay(1000)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = if (!smsRequested.value) stringResource(id = R.string.code_title) else stringResource(
                id = R.string.code_sms_title
            ),
            style = typography.labelMedium.copy(
                color = Colors.Graphite.copy(alpha = 0.5f),
                textAlign = TextAlign.Center
            ),
        )

        Spacer(modifier = Modifier.height(30.dp))

        AuthCodeInput(code = code.value, isErrorState = codeErrorState)

        Spacer(modifier = Modifier.height(15.dp))

        // For example, at 1 second the clock is shown; one tick later the value is 0 and the
        // clickable resend text replaces it.
        if (!timerIsExpired.value)
            CodeTimer(timerSecs = timer.intValue)
        else
            ExpiredCodeTimer {
                val intent = Intent(context, HCaptchaActivity::class.java)
                captchaActivityLauncher.launch(intent)
            }
    }
}

@Composable
private fun AuthCodeInput(
    code: String,
    isErrorState: Boolean
) {
    val context = LocalContext.current

    // The empty onValueChange together with readOnly means this field never changes code itself;
    // it only renders the value passed in.
    BasicTextField(
        value = code,
        onValueChange = { },
        modifier = Modifier.shake(isErrorState),
        readOnly = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    val codeLength = 4
                    for (i in 0 until codeLength) {
                        // Slots past the end of the code show an underscore, so "12" renders as 1,
                        // 2, _, _; characters beyond the fourth are not drawn.
                        val char = if (i >= code.length) "_" else code[i].toString()
                        // True only for slots after index code.length; with "12", slots 0 to 2 get
                        // the Sunflower border and full text colour while slot 3 is faded. The
                        // error colour overrides both cases.
                        val active = code.length != i && i > code.length
                        Box(
                            modifier = Modifier
                                .width(50.dp)
                                .height(50.dp)
                                .border(
                                    1.dp,
                                    if (isErrorState) Colors.Red else if (active) Colors.Graphite.copy(
                                        alpha = 0.2f
                                    ) else Colors.Sunflower,
                                    RoundedCornerShape(10.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = char,
                                color = if (isErrorState) Colors.Red else if (active) Colors.Graphite.copy(
                                    alpha = 0.2f
                                ) else Colors.Graphite,
                                textAlign = TextAlign.Center,
                                style = typography.labelMedium
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
                if (isErrorState) {
                    // Called during composition, so it runs again whenever the decoration box
                    // recomposes while the error state holds.
                    Vibrator.makeSmallVibration(150, context)
                    Text(
                        text = stringResource(id = R.string.incorrect_code),
                        style = typography.labelMedium.copy(
                            color = Colors.Red
                        )
                    )
                }
            }
        }
    )
}

@Composable
private fun CodeTimer(timerSecs: Int) {
    // The request label followed by the remaining seconds as formatted by convertSecsToClock.
    Text(
        text = "${stringResource(id = R.string.request_sms)} ${convertSecsToClock(timerSecs)}",
        style = typography.titleMedium.copy(
            color = Colors.Graphite.copy(alpha = 0.4f),
            textAlign = TextAlign.Center
        )
    )
}

@Composable
private fun ExpiredCodeTimer(onClick: () -> Unit) {
    Text(
        text = stringResource(id = R.string.request_sms_action),
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() },
        style = typography.titleMedium.copy(
            textAlign = TextAlign.Center,
        )
    )
}

fun Modifier.shake(
    enabled: Boolean
) = composed {
    if (enabled) {
        // Exists only while enabled is true; when it turns false this branch leaves composition
        // and the state is discarded, so the next error starts again from 0.
        val shakeAnimation = remember { Animatable(0f) }
        // Keyed on Unit, so the shake plays once each time enabled becomes true, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // Four stiff springs alternate between 1, -1, 1 and -1, then the value returns to 0
            // with the default spring.
            repeat(4) {
                shakeAnimation.animateTo(
                    if (it % 2 == 0) 1f else -1f,
                    spring(stiffness = 50_000f)
                )
            }
            shakeAnimation.animateTo(0f)
        }
        // Scales the value by 10, so the element moves up to 10 pixels left or right and ends back
        // at its original position.
        offset { IntOffset((shakeAnimation.value * 10).roundToInt(), y = 0) }
    } else Modifier
}
