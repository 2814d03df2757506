/*
 * Lays out a form field with a header row above a field supplied by the caller. The header holds a
 * label, optionally with a gift icon, and, for required fields, a small attention icon in the
 * theme's error colour. The caller's text field goes below, so the caller owns the field's state
 * and behaviour.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.GiftIconLabel
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun AccountTextFieldContainer(
    modifier: Modifier = Modifier,
    label: String,
    enableGiftIcon: Boolean,
    isRequired: Boolean,
    textField: @Composable () -> Unit
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // The middle argument is always false here; only the gift icon flag comes from the
            // caller.
            GiftIconLabel(label, false, enableGiftIcon)
            if(isRequired){
                Spacer(modifier = Modifier.width(MaterialTheme.spacers.small))
                // A null content description marks the icon as decorative, so screen readers skip
                // it.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_attention), null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.error)
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))
        // The slot runs last, so the field always sits below the header inside the caller's
        // modifier.
        textField()
    }
}
