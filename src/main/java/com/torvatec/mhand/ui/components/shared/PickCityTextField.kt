/*
 * Shows a text field whose text comes only from the caller, with a bordered "choose" label at its
 * trailing end that calls onClickChooseCity when tapped. Typed edits are discarded, so the shown
 * text changes only when the caller passes a new value, usually after its own city picker returns.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.getNonScaledSp

@Composable
fun PickCityTextField(value: String, onClickChooseCity: () -> Unit) {
    val placeholder = stringResource(
        R.string.choose_city_placeholder
    )

    // The empty onValueChange drops every keystroke. The trailing Box remembers its interaction
    // source across recompositions and passes a null indication, so a tap shows no ripple. Its
    // offset pulls it 10dp to the left, and its 1dp sunflower border with 8dp corners frames the
    // label.
    MTextField(
        value = value,
        onValueChange = {},
        isEnabled = true,
        placeholder = placeholder,
        trailingComponent = {
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .offset(x = (-10 .dp), y = (0 .dp))
                    .border(
                        width = 1.dp,
                        color = Colors.sunflower,
                        shape = RoundedCornerShape(
                            8.dp
                        )
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClickChooseCity
                    ), contentAlignment = Alignment.Center
            ) {
                // The padding keeps the text 10dp from the border at the sides and 5dp at the top
                // and bottom. The 14 size is passed through getNonScaledSp.
                Text(
                    modifier = Modifier
                        .padding(vertical = 5.dp, horizontal = 10.dp),
                    text = stringResource(id = R.string.choose),
                    style = typography.titleMedium.copy(
                        fontSize = 14.getNonScaledSp()
                    )
                )
            }
        }
    )
}
