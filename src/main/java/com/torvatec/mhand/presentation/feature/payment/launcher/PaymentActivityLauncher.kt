/*
 * Wraps a start-activity-for-result launcher so a composable learns only whether the launched
 * payment activity finished with success or cancellation.
 */
package com.torvatec.mhand.presentation.feature.payment.launcher

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

@Composable
fun rememberPaymentActivityLauncher(
    onPaymentFinished: (Boolean) -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> {

    return rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                onPaymentFinished(true)
            }
            Activity.RESULT_CANCELED -> {
                onPaymentFinished(false)
            }
        }
    }
}
