/*
 * Renders the checkout loyalty block where the user picks whether to spend cashback points and, if
 * so, how many. It stores no state of its own: the caller owns the withdraw flag, the balances and
 * the amount string, and every change goes back through onChangeAmount or onWithdrawStateChange.
 * WithdrawCashbackPoints puts a heading above WithdrawControls. WithdrawControls shows the two
 * radio buttons, the balance card and a notice, and adds WithdrawAmountTextField only while
 * withdrawal is selected.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.checkbox.Checkbox
import com.torvatec.mhand.presentation.feature.shared.loyalityCard.Cashback
import com.torvatec.mhand.presentation.feature.shared.loyalityCard.CardBalance
import com.torvatec.mhand.presentation.feature.shared.radio.RadioButton
import com.torvatec.mhand.presentation.feature.shared.text.LabelTextField
import com.torvatec.mhand.presentation.feature.shared.text.transform.rememberRubleVisualTransformation
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Passes its inputs straight through, renaming withdraw to isWithdraw and onWithdrawStateChange to
 * onCheckWithdraw.
 */
@Composable
fun WithdrawCashbackPoints(
    withdraw: Boolean,
    balance: Int,
    availableBalance: Double,
    cashback: Int,
    withdrawAmount: String,
    onChangeAmount: (String) -> Unit,
    onWithdrawStateChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacers.extraLarge)
    ) {
        Text(
            text = stringResource(id = R.string.checkout_loyality_system),
            style = MaterialTheme.typography.headlineMedium,
            fontSize = 24.sp
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        WithdrawControls(
            balance = balance,
            availableBalance = availableBalance,
            cashback = cashback,
            amount = withdrawAmount,
            onChangeAmount = onChangeAmount,
            isWithdraw = withdraw,
            onCheckWithdraw = onWithdrawStateChange
        )
    }
}

@Composable
private fun WithdrawControls(
    balance: Int,
    availableBalance: Double,
    cashback: Int,
    amount: String,
    onChangeAmount: (String) -> Unit,
    isWithdraw: Boolean,
    onCheckWithdraw: (Boolean) -> Unit,
) {
    Column {
        // Both radio buttons read the one isWithdraw flag, so exactly one is selected. A click
        // only reports true or false, and the selection moves only once the caller feeds the new
        // flag back.
        RadioButton(
            text = stringResource(id = R.string.withdraw_radio),
            onClick = { onCheckWithdraw(true) },
            selected = isWithdraw
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))

        RadioButton(
            text = stringResource(id = R.string.not_withdraw_radio),
            onClick = { onCheckWithdraw(false) },
            selected = !isWithdraw
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        CardBalanceInfo(
            balance = balance,
            cashback = cashback,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))

        Text(
            text = stringResource(id = R.string.bonus_withdraw_notice),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.secondary.copy(.6f)
        )

        // Hiding the field does not clear the amount string, which stays whatever the caller last
        // stored.
        if (isWithdraw) {
            WithdrawAmountTextField(
                balance = balance,
                availableBalance = availableBalance,
                amount = amount,
                onChangeAmount = onChangeAmount
            )
        }
    }
}

@Composable
private fun CardBalanceInfo(
    balance: Int,
    cashback: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                shape = MaterialTheme.shapes.large,
                color = MaterialTheme.colorScheme.secondary.copy(.1f)
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacers.large),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Int balance is widened to Double for CardBalance, and the offline flag is fixed
            // to false.
            CardBalance(balance = balance.toDouble(), isOffline = false)

            Cashback(value = cashback, false, false)
        }
    }
}

@Composable
private fun WithdrawAmountTextField(
    balance: Int,
    availableBalance: Double,
    amount: String,
    onChangeAmount: (String) -> Unit
) {
    // This is an exact integer match: with a balance of 500, "500" gives true, while an empty or
    // non-numeric amount yields null and so false. The result drives the withdraw-all checkbox.
    val isAmountEqualToBalance = remember(amount, balance) { amount.toIntOrNull() == balance }
    val isAmountExceedsAvailable = remember(amount, availableBalance) {
        amount.isNotEmpty() && amount.toDouble() > availableBalance
    }

    Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

    LabelTextField(
        value = amount,
        label = stringResource(id = R.string.amount),
        isError = isAmountExceedsAvailable,
        errorText = stringResource(id = R.string.incorrect_withdraw_amount_error_text),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        visualTransformation = rememberRubleVisualTransformation(),
        onValueChange = {
            // Leading zeros are dropped; amounts above the balance are ignored
            val newValue = it.trimStart('0')

            if (newValue.isEmpty() || newValue.toIntOrNull()?.let { v -> v <= balance } == true) {
                // With balance 500, "0012" is reported as "12", "0" becomes an empty string, and
                // "600" or any non-digit text is not reported at all. Because the field shows the
                // caller's amount, a rejected keystroke leaves the old text on screen.
                onChangeAmount(newValue)
            }
        }
    )

    Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))

    // Toggling switches between the full balance and "0": with balance 500, an unchecked box sends
    // "500" and a checked one sends "0". This "0" skips the leading-zero trim, so the amount
    // becomes "0" rather than empty.
    Checkbox(
        isChecked = isAmountEqualToBalance,
        title = stringResource(id = R.string.withdraw_all),
        onCheck = {
            onChangeAmount(if (isAmountEqualToBalance) "0" else balance.toString())
        }
    )
}
