/*
 * Gives a composable a remembered launcher that starts an activity for result and turns its
 * outcome into a boolean callback.
 */
package com.torvatec.mhand.presentation.feature.captcha

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

@Composable
fun rememberCaptchaActivityLauncher(
    onResult: (Boolean) -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> = rememberLauncherForActivityResult(
    ActivityResultContracts.StartActivityForResult()
) {
    // A result code other than OK or canceled matches no branch, so onResult is not called at all.
    when (it.resultCode) {
        Activity.RESULT_OK -> onResult(true)
        Activity.RESULT_CANCELED -> onResult(false)
    }
}
