/*
 * Stacks three full-width text links with their icons turned off. Each tap goes unchanged to its
 * own callback, so the caller decides what the action does.
 */
package com.torvatec.mhand.presentation.feature.address.ui.components.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.link.HighLink

/**
 * The actions on one saved address: edit it, make it primary, delete it.
 */
@Composable
fun EditAddressModal(
    modifier: Modifier = Modifier,
    onEdit: () -> Unit,
    onSetDefault: () -> Unit,
    onDelete: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the column fills the width its
    // parent allows whatever the caller passes.
    Column(modifier = modifier.fillMaxWidth()) {
        HighLink(text = stringResource(R.string.edit), enableIcon = false, onClick = onEdit)
        HighLink(text = stringResource(R.string.make_primary), enableIcon = false, onClick = onSetDefault)
        HighLink(text = stringResource(R.string.delete), enableIcon = false, onClick = onDelete)
    }
}
