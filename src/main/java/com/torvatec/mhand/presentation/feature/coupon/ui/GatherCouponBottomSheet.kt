/*
 * Shows a modal bottom sheet holding a coupon form and links it to the view model in both
 * directions. The form sends its data as a SendForm event, the view model answers through its
 * effect stream, and this composable either hands the phone to the confirmation callback or shows
 * a toast. The bonus amount state is passed into the form.
 */
package com.torvatec.mhand.presentation.feature.coupon.ui

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.mhand.presentation.feature.coupon.ui.components.GatherCouponForm
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponContract
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponViewModel
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.utils.sdkutil.openPrivacyPolicyPage

@Composable
fun GatherCouponBottomSheet(
    vm: CouponViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    openConfirmationScreen: (phone: String) -> Unit,
) {
    val context = LocalContext.current
    // Each new bonus value recomposes the form with the updated amount.
    val couponAmount by vm.bonusAmount.collectAsState()

    // Keyed on the effect stream, so collection runs only while the sheet is composed and restarts
    // only if the stream instance changes.
    LaunchedEffect(vm.effect) {
        vm.effect.collect { effect ->
            when (effect) {
                is CouponContract.Effect.OpenConfirmationScreen -> openConfirmationScreen(effect.phone)
                is CouponContract.Effect.ShowToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Dismissal is left to the caller through onDismiss.
    MhandModalBottomSheet(onDismissRequest = onDismiss) {
        GatherCouponForm(
            modifier = Modifier.modalBottomSheetPadding(),
            loadingBonus = couponAmount,
            onComplete = { form -> vm.handleEvent(CouponContract.Event.SendForm(form)) },
            onUserPrivacyClick = { context.openPrivacyPolicyPage() }
        )
    }
}
