/*
 * Renders the loaded profile screen as one scrolling column of user info, cashback, addresses,
 * referrals and account actions, with two bottom sheets drawn over it. All data arrives as
 * parameters and outward actions go through ProfileCallback. Local Compose state only tracks which
 * sheet is open and which address is selected. A sheet is shown by setting its boolean flag to
 * true, which adds it to composition, and removed by setting the flag to false. The edit sheet
 * first animates closed through its sheet state before its flag is cleared, while the delete sheet
 * is removed by clearing its flag directly.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.domain.feature.profile.model.ReferalInfo
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.profile.ui.ProfileCallback
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet.DeleteAccountBottomSheet
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet.EditProfileModal
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.CashbackCard
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.ProfileUserInfo
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.ReferalsCard
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.component.UserAddressesCard
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.SmallButton
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.theme.spacers

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserDataContent(
    profile: Profile,
    referalInfo: ReferalInfo,
    addresses: List<Address>,
    callback: ProfileCallback,
) {
    val scope = rememberCoroutineScope()
    // Keyed on profile, so the string is rebuilt only when a profile that is not equal to the
    // previous one arrives, for example "Ann" and "Lee" giving "Ann Lee".
    val userFullName = remember(profile) { "${profile.firstName} ${profile.lastName}" }

    var editProfileExpanded by remember { mutableStateOf(false) }
    // Created outside the if block so hideModal can animate it. Because partial expansion is
    // skipped, the sheet opens straight to full height.
    val editProfileState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    var deleteAccountExpanded by remember { mutableStateOf(false) }

    // Falls back to the first address when none is marked as main
    var selectedAddressIndex by remember {
        // This remember has no key, so the index is computed only once. If the main address sits
        // at index 2, the result is 2. With no main address, or an empty list, indexOfFirst gives
        // -1 and coerceAtLeast turns it into 0. A later change to addresses does not recompute the
        // index.
        mutableIntStateOf(addresses.indexOfFirst { it.main }.coerceAtLeast(0))
    }

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        ProfileUserInfo(
            fullName = userFullName,
            birthday = profile.birthday,
            city = profile.city,
            phoneNumber = profile.phoneNumber,
            email = profile.email,
            onEditProfile = { editProfileExpanded = true },
        )

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        CashbackCard(cashback = profile.cashback)

        Spacer(Modifier.height(MaterialTheme.spacers.medium))

        // The selection stays in this composable. Address changes are not applied locally and only
        // trigger callback.reload.
        UserAddressesCard(
            list = addresses,
            selected = selectedAddressIndex,
            onSelect = { selectedAddressIndex = it },
            onAddressChange = callback::reload,
            openAddressMap = callback::openAddressMap,
        )

        Spacer(Modifier.height(MaterialTheme.spacers.medium))

        ReferalsCard(
            referalCode = profile.referalCode,
            referals = referalInfo.referalsList,
            referalProfit = referalInfo.balance,
            onShare = { callback.shareReferal(profile.referalCode) },
        )

        Spacer(Modifier.height(MaterialTheme.spacers.medium))

        AccountActions(
            logout = callback::logout,
            openDeleteModal = { deleteAccountExpanded = true },
        )
    }

    if (editProfileExpanded) {
        // Back presses are set not to dismiss this sheet, so it closes only through
        // onDismissRequest or the modal's own cancel and save actions.
        ModalBottomSheet(
            onDismissRequest = { editProfileExpanded = false },
            sheetState = editProfileState,
            properties = ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = false),
        ) {
            // hide() suspends until the slide-out animation finishes, and the flag is cleared only
            // afterwards. Clearing the flag first would pull the sheet out of composition
            // mid-animation.
            fun hideModal() {
                scope.launch {
                    editProfileState.hide()
                    editProfileExpanded = false
                }
            }

            // On save, hideModal only launches the coroutine, so updateProfile is called without
            // waiting for the sheet to close. confirmPhone follows only when the modal reports
            // that the phone number was edited.
            EditProfileModal(
                modifier = Modifier.modalBottomSheetPadding(),
                model = profile,
                onCancel = ::hideModal,
                onSaveChanges = { editedProfile, editedPhoneNumber, newPhoneNumber ->
                    hideModal()
                    callback.updateProfile(profile = editedProfile)
                    if (editedPhoneNumber) {
                        callback.confirmPhone(phoneNumber = newPhoneNumber)
                    }
                },
            )
        }
    }

    // Either a dismiss request or goBack closes this sheet. deleteAccount is passed straight
    // through, and this composable does not clear the flag when it is called.
    if (deleteAccountExpanded) {
        MhandModalBottomSheet(
            onDismissRequest = { deleteAccountExpanded = false },
            content = {
                DeleteAccountBottomSheet(
                    modifier = Modifier.modalBottomSheetPadding(),
                    goBack = { deleteAccountExpanded = false },
                    deleteUser = callback::deleteAccount,
                )
            },
        )
    }
}

/**
 * A centered, bottom-padded row holding logout and delete-account as borderless, transparent
 * buttons. The delete label uses the secondary color at 40% alpha, so it appears fainter than
 * logout.
 */
@Composable
private fun AccountActions(logout: () -> Unit, openDeleteModal: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.spacers.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SmallButton(
            text = stringResource(R.string.logout),
            textColor = MaterialTheme.colorScheme.secondary,
            borderColor = Color.Transparent,
            containerColor = Color.Transparent,
            onClick = logout,
        )

        Spacer(Modifier.width(MaterialTheme.spacers.medium))

        SmallButton(
            text = stringResource(R.string.delete_account),
            textColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
            borderColor = Color.Transparent,
            containerColor = Color.Transparent,
            onClick = openDeleteModal,
        )
    }
}
