/*
 * Shows a phone icon and number in a rounded, tappable row over the map. A tap calls onClickDial
 * with no argument, so the caller decides which number to dial.
 */
package com.torvatec.mhand.presentation.feature.shops.ui.components.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.paddings
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The chosen shop's phone over the map; a tap dials it.
 */
@Composable
fun ContactInfo(
    modifier: Modifier = Modifier,
    phone: String,
    onClickDial: () -> Unit,
) {
    // Clip comes before background and clickable, so the fill and the tap ripple both follow the
    // rounded shape. Padding comes after clickable, so the padded area responds to taps too.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.onSecondary)
            .clickable(onClick = onClickDial)
            .padding(MaterialTheme.paddings.extraLarge),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Has a content description from resources, so accessibility services can announce the
        // icon.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_phone),
            contentDescription = stringResource(R.string.shop_contact_phone_text),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.secondary
        )
        // The phone string is shown exactly as the caller passes it; nothing here formats it.
        Text(
            text = phone,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
