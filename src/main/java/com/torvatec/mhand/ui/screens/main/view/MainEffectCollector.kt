/*
 * Turns one-shot main screen effects into user messages: the two snackbar effects are shown
 * through the snackbar host, and the two toast effects are shown directly with Toast. It serves as
 * a flow collector, so each emitted effect passes through emit once, in order.
 */
package com.torvatec.mhand.ui.screens.main.view

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.screens.main.contract.MainContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MainEffectCollector(
    private val scope: CoroutineScope,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<MainContract.Effect> {
    override suspend fun emit(effect: MainContract.Effect) {
        when (effect) {
            is MainContract.Effect.ShowSuccessfulSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                // coroutine and emit returns at once instead of holding up the next effect.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.coupon_was_sent),
                        duration = SnackbarDuration.Short,
                    )
                }
            }

            is MainContract.Effect.ShowErrorSnackbar -> {
                scope.launch {
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.coupon_error),
                        duration = SnackbarDuration.Short,
                    )
                }
            }

            is MainContract.Effect.ShowCouponSuccessToast -> {
                // Toasts need no coroutine; both toasts reuse the same strings as the snackbars.
                Toast.makeText(
                    context,
                    context.getString(R.string.coupon_was_sent),
                    Toast.LENGTH_SHORT,
                ).show()
            }

            is MainContract.Effect.ShowCouponFailureToast -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.coupon_error),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
