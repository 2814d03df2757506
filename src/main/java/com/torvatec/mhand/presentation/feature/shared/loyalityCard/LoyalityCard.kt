/*
 * Draws a loyalty card as a fixed-height box holding one row split between a balance and cashback
 * panel and a QR panel. The caller's values pass straight into these two panels. The isOffline
 * flag goes to both panels, openProfile becomes the balance panel's increase click, and showQR
 * becomes the QR panel's click.
 */
package com.torvatec.mhand.presentation.feature.shared.loyalityCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.presentation.theme.MegahandTheme

/**
 * Renders the card with zero amounts and empty strings inside MegahandTheme called with false.
 */
@Preview
@Composable
private fun LoyalityCardPreview(){
    MegahandTheme(false) {
        LoyalityCard(
            cardBalance = 0,
            cardQrLink = "",
            cashback = 0,
            burnAmount = 0.0,
            burnDate = "",
            isOffline = false,
            openProfile = {},
            showQR = {}
        )
    }
}

/**
 * isOnboarding defaults to false and reaches only CardQR. The caller's modifier applies only to
 * the outer Box.
 */
@Composable
fun LoyalityCard(
    modifier:Modifier = Modifier,
    cardBalance:Int,
    cardQrLink:String,
    cashback:Int,
    burnAmount:Double,
    burnDate:String,
    isOnboarding:Boolean = false,
    isOffline:Boolean,
    openProfile:(()->Unit),
    showQR:(()->Unit)
){
    // The height is fixed at 184.dp, while the width comes from the caller's modifier.
    Box(
        modifier = modifier
            .height(184.dp),
    ) {
        // Both children take weight 0.5f, so each gets half the row's width.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){

            // cardBalance is divided by 100 after converting to Double, so the fraction is kept:
            // 12345 becomes 123.45, not the 123 that integer division would give. This card always
            // passes enableBalance as true.
            UserBalanceAndCashback(
                modifier = Modifier.weight(0.5f),
                cashback = cashback,
                enableBalance = true,
                cardBalance = cardBalance.toDouble()/100,
                burnAmount = burnAmount,
                burnDate = burnDate,
                isOffline = isOffline,
                onClickIncrease = openProfile
            )

            // cardQrLink is passed unchanged as qrLink.
            CardQR(
                modifier = Modifier.weight(0.5f),
                qrLink = cardQrLink,
                isOnboarding = isOnboarding,
                isOffline = isOffline,
                onClick = showQR
            )
        }
    }
}
