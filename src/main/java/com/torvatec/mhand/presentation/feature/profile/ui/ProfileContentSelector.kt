/*
 * Shows two chips, one per profile content state, and reports a tap by handing the chosen
 * ProfileContract.State to onSelect.
 */
package com.torvatec.mhand.presentation.feature.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract
import com.torvatec.mhand.presentation.feature.shared.button.Chip
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Chips choosing the profile's content: the user data or the orders history.
 */
@Composable
fun ProfileContentSelector(
    state: ProfileContract.State,
    onSelect: (ProfileContract.State) -> Unit
) {
    Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)) {
        // Selected only for UserData. A tap passes the UserData state object itself, so choosing
        // content is a state switch made by the caller.
        Chip(
            text = stringResource(R.string.user_data_chip),
            isSelected = state is ProfileContract.State.UserData,
        ) { onSelect(ProfileContract.State.UserData) }
        // Works the same way for OrdersHistory. Any other state leaves both chips unselected.
        Chip(
            text = stringResource(R.string.orders_history_chip),
            isSelected = state is ProfileContract.State.OrdersHistory,
        ) { onSelect(ProfileContract.State.OrdersHistory) }
    }
}
