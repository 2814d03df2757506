/*
 * Renders a profile's personal details. The first row shows the full name and an edit button that
 * calls the caller's callback. Two more rows each split their width between two labeled value
 * boxes. Each box is labeled through GiftIconLabel, which tints a small prize icon differently
 * once the value is non-empty. ProfileUserInfo emits its rows and spacers without a container of
 * its own, so the caller's parent layout decides how they are stacked.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Every value is shown exactly as passed. An empty string still renders its bordered box, with the
 * label icon in its inactive tint.
 */
@Composable
fun ProfileUserInfo(
    fullName: String,
    birthday: String,
    city: String,
    phoneNumber: String,
    email: String,
    onEditProfile: () -> Unit,
) {
    // SpaceBetween pushes the name to the start edge and the edit button to the end edge, however
    // short the name is.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = fullName,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineMedium
        )

        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_edit),
            iconTint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
            onClick = onEditProfile
        )
    }

    Spacer(modifier = Modifier.height(MaterialTheme.spacers.large))

    // Both halves carry weight 0.5 around a fixed medium spacer. The spacer's width is taken first
    // and the rest is split evenly, so 316dp with a 16dp spacer gives 150dp per cell.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        InfoTextArea(
            modifier = Modifier.weight(0.5f),
            label = stringResource(R.string.date_of_birth),
            value = birthday
        )

        Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))

        InfoTextArea(
            modifier = Modifier.weight(0.5f),
            label = stringResource(R.string.city),
            value = city
        )
    }

    Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Disabling the gift flag hides the prize icon for the phone label only. The other three
        // fields keep the default, which shows it.
        InfoTextArea(
            modifier = Modifier.weight(0.5f),
            label = stringResource(R.string.phone_number),
            value = phoneNumber,
            enableGift = false
        )

        Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))

        InfoTextArea(
            modifier = Modifier.weight(0.5f),
            label = stringResource(R.string.profile_email),
            value = email
        )
    }
}

@Composable
private fun InfoTextArea(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    enableGift: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a zero-length value counts as missing. A value of spaces still marks the icon
        // active.
        val hasValue = value.isNotEmpty()
        GiftIconLabel(label = label, enableGift = enableGift, isIconActive = hasValue)

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.normal))

        // The border is drawn on a box that fills the cell's width, so both cells in a row show
        // equally wide outlines whatever their text length.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                    shape = MaterialTheme.shapes.medium
                ),
            contentAlignment = Alignment.Center
        ) {
            // The padding comes before fillMaxWidth, which keeps the text inset from the border.
            // basicMarquee lets a value wider than the box scroll instead of being cut off.
            Text(
                text = value,
                modifier = Modifier
                    .padding(MaterialTheme.spacers.medium)
                    .fillMaxWidth()
                    .basicMarquee(),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Composable
fun GiftIconLabel(
    label: String,
    enableGift: Boolean = true,
    isIconActive: Boolean
) {
    // An active icon uses inverseSurface. An inactive one uses the same 60% secondary as the label
    // text, so an empty field's icon matches its label.
    val iconColor =
        if (isIconActive) MaterialTheme.colorScheme.inverseSurface else MaterialTheme.colorScheme.secondary.copy(
            alpha = 0.6f
        )
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 6.dp),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
            style = MaterialTheme.typography.bodyLarge
        )
        // The spacer and the icon sit under the same check, so turning the gift off leaves no
        // trailing gap after the label. A null contentDescription makes the icon decorative for
        // accessibility services.
        if (enableGift) {
            Spacer(modifier = Modifier.width(MaterialTheme.spacers.tiny))
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_prize),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = iconColor
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UserInfoCardPreview() {
    // The preview is wrapped in the app theme so the spacers, colors and shapes read from
    // MaterialTheme resolve as they do at runtime.
    MegahandTheme {
        ProfileUserInfo(
            fullName = "Jane Roe",
            birthday = "23.01.2001",
            city = "Kazakhstan, Almaty",
            phoneNumber = "+7 000 000 00 00",
            email = "user@mail.example",
            onEditProfile = {}
        )
    }
}
