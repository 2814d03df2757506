/*
 * Draws the cart tab's title from the cart string resource in the theme's medium headline style,
 * padded by the theme's extra-large and large spacers; CartContent shows it as the first item of
 * its list.
 */
package com.torvatec.mhand.presentation.feature.cart.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Title of the cart tab.
 */
@Composable
fun CartHeading() {
    Text(
        text = stringResource(R.string.cart),
        modifier = Modifier.padding(
            horizontal = MaterialTheme.spacers.extraLarge,
            vertical = MaterialTheme.spacers.large
        ),
        style = MaterialTheme.typography.headlineMedium
    )
}
