package com.torvatec.mhand.presentation.feature.checkout.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the payment page through the screen's launcher, whose result comes back to the view model
 * as HandlePaymentResult; opens the profile once the payment is over.
 */
class CheckoutEffectCollector(
    private val context: Context,
    private val openProfile: () -> Unit,
    private val paymentActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : FlowCollector<CheckoutContract.Effect> {
    override suspend fun emit(value: CheckoutContract.Effect) {
        when (value) {
            is CheckoutContract.Effect.OpenPayment ->
                paymentActivityLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(value.paymentUrl)))

            CheckoutContract.Effect.OpenProfile -> openProfile()
            is CheckoutContract.Effect.ShowToast ->
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
        }
    }
}
