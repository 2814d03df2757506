/*
 * Shows a home-screen loyalty card as a fixed-height row that splits its width evenly between a
 * balance and cashback panel and the card's QR code. A light-theme preview feeds it sample values.
 * The composable holds no state: callers supply the data and two callbacks, the panel's increase
 * action calls openProfile, and a tap on the QR calls showQR.
 */
package com.torvatec.mhand.presentation.feature.shared.loyalityCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.MegahandTheme

/**
 * Sample data with no-op callbacks lets the layout render in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun LoyalityCardPreview() {
    MegahandTheme(false) {
        HomeLoyalityCard(
            showQR = { },
            openProfile = { },
            cashback = 1234567,
            cardQRUrl = "",
            cardBalance = 0.21,
        )
    }
}


@Composable
fun HomeLoyalityCard(
    modifier: Modifier = Modifier,
    cashback: Int ,
    cardQRUrl: String ,
    cardBalance: Double,
    isOnboarding: Boolean = false,
    showQR:()->Unit,
    openProfile: () -> Unit,
) {
    // The caller's modifier applies here, so any width limit it sets frames the centered card.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // 12dp padding on each side, with the height fixed at 184dp so the row below fills a known
        // height.
        Box(
            modifier = Modifier
                .padding(12.dp)
                .height(184.dp),

            contentAlignment = Alignment.TopStart,
        ) {

            Row (modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ){
                // Each child gets a weight of 0.5f, so the two halves share the width equally; the
                // balance is always enabled here.
                UserBalanceAndCashback(
                    modifier = Modifier.weight(0.5f),
                    cashback = cashback,
                    enableBalance = true,
                    cardBalance = cardBalance,
                    onClickIncrease = openProfile,
                )

                // isOnboarding is passed through unchanged and is false unless the caller sets it.
                CardQR(
                    modifier = Modifier.weight(0.5f),
                    isOnboarding = isOnboarding,
                    qrLink = cardQRUrl,
                    onClick = showQR,
                )
            }
        }
    }
}
