/*
 * Renders the profile cashback section: an accordion whose heading shows the cashback percentage
 * and whose body shows a level description above a five-segment bar. CashbackCard passes one
 * integer to CardCashbackBar, which picks the description text and passes the value on to
 * CashbackBar, which draws one BarItem per level. The same value decides the heading's opacity,
 * which description appears and how many segments are highlighted.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun CashbackCard(cashback: Int) {
    ProfileAccordion(
        heading = {
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AccordionHeading(
                    text = stringResource(R.string.cashback),
                )
                // The percentage is drawn at full opacity only when cashback is positive; zero or
                // a negative value dims it to 0.6 alpha.
                Text(
                    text = "$cashback%",
                    color = MaterialTheme.colorScheme.secondary.copy(
                        alpha = if (cashback > 0) 1.0f else 0.6f
                    ),
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
        },
        content = { CardCashbackBar(cashback) }
    )

}

@Composable
fun CardCashbackBar(cashback: Int) {
    // Description of the current cashback level; unknown levels map to no resource
    val descriptionStr: Int = remember(cashback) {
        when (cashback) {
            0 -> R.string.cashback_level_0
            1 -> R.string.cashback_level_1
            2 -> R.string.cashback_level_2
            3 -> R.string.cashback_level_3
            4 -> R.string.cashback_level_4
            5 -> R.string.cashback_level_5
            else -> 0
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Zero is the marker for "no description", so an out-of-range value such as 7 skips the
        // text and shows only the spacer and the bar, and stringResource is never called with 0.
        if (descriptionStr != 0) {
            Text(
                text = stringResource(descriptionStr),
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))
        CashbackBar(cashback = cashback)
    }
}

@Composable
private fun CashbackBar(cashback: Int){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ){
        // Five levels, the first `cashback` of them are highlighted
        for(i in 0..4){
            // A segment is enabled when its index is below cashback: for 3, indices 0 to 2 (labels
            // 1% to 3%) light up and 4% and 5% stay dimmed. A negative value lights none, and 5 or
            // more lights all five.
            val isItemEnabled = remember(cashback) { i in 0..<cashback }
            BarItem(i + 1, isItemEnabled)
            // Spacers go only between items, giving four gaps for five segments.
            if (i != 4) {
                Spacer(modifier = Modifier.width(MaterialTheme.spacers.small))
            }
        }
    }
}

/**
 * Declared on RowScope so the item can use weight inside CashbackBar's Row.
 */
@Composable
private fun RowScope.BarItem(value: Int, isEnabled: Boolean){
    val backgroundColor = if(isEnabled) {
        MaterialTheme.colorScheme.inverseSurface
    } else {
        MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
    }
    // Each of the five items has weight 0.2, so they split the width left after the spacers
    // equally.
    Column(
        modifier = Modifier.weight(0.2f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(3.dp)
            .background(color = backgroundColor, shape = MaterialTheme.shapes.extraLarge))
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.tiny))
        // Disabled labels drop to 0.2 alpha, fainter than the 0.6 used for the description text.
        Text(
            text = "$value%",
            color = MaterialTheme.colorScheme.secondary.copy(alpha = if(isEnabled) 1.0f else 0.2f),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Preview
@Composable
private fun CashbackBarPreview(){
    MegahandTheme {
        // A value of 3 shows the level-3 description with three of the five segments highlighted.
        CardCashbackBar(cashback = 3)
    }
}
