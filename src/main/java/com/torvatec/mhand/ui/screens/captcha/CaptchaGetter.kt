/*
 * Builds a remembered launcher that starts an activity for result and passes the returned phone
 * extra to onSuccess, and only a RESULT_OK result that carries data reaches the callback.
 */
package com.torvatec.mhand.ui.screens.captcha

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

@Composable
fun getCaptchaActivityLauncher(
    onSuccess: (phoneNumber: String) -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> {
    val cartCaptchaActivityLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // execute your logic after getting data from activity
            val phone = data.extras?.getString("phone") ?: ""
            // A missing phone extra arrives as an empty string rather than skipping the callback,
            // while a cancelled or data-less result calls nothing.
            onSuccess(phone)
        }
    }

    return cartCaptchaActivityLauncher
}
