/*
 * Turns user actions on the profile screen into view-model events or direct view-model calls. The
 * two referral-code actions are handled here through the Android share chooser and clipboard. Most
 * methods only forward. Logout also clears navigation history, and both referral methods use the
 * promo text fixed at construction.
 */
package com.torvatec.mhand.ui.screens.profile.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.navigation.NavController
import com.torvatec.domain.model.profile.Profile
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.screens.profile.contract.ProfileContract
import com.torvatec.mhand.ui.screens.profile.contract.ProfileViewModel
import com.torvatec.mhand.ui.screens.profile.contract.model.ChangeProfileState

class ProfileScreenCallback(
    private val vm: ProfileViewModel,
    private val navController: NavController,
    private val context: Context,
    private val refCodePromoText: String
) : ProfileCallback {
    override fun onClickChooseCity(profile: ChangeProfileState) {
        vm.handleEvent(ProfileContract.Event.PickCity(profile))
    }

    override fun onSaveProfileChanges(profile: Profile) {
        vm.handleEvent(ProfileContract.Event.SaveProfileChanges(profile))
    }

    override fun confirmDeleteAccount() {
        vm.handleEvent(ProfileContract.Event.DeleteAccount)
    }

    /**
     * The Logout event goes to the view model first, and then the saved back stack for the Auth
     * route is cleared.
     */
    override fun logout() {
        vm.handleEvent(ProfileContract.Event.Logout)
        navController.clearBackStack(NavDestination.Scaffold.Auth.route)
    }

    /**
     * Reload and the two bottom-sheet methods call the view model directly instead of going
     * through handleEvent.
     */
    override fun reload() {
        vm.reload()
    }

    override fun onClickShareRefLink() {
        // Builds a plain-text ACTION_SEND intent that carries the promo text and opens it through
        // an untitled chooser, where the user picks the target app.
        val shareRefLinkIntent = Intent()
        shareRefLinkIntent.action = Intent.ACTION_SEND
        shareRefLinkIntent.type = "text/plain"
        shareRefLinkIntent.putExtra(Intent.EXTRA_SUBJECT, "Referal code")
        shareRefLinkIntent.putExtra(Intent.EXTRA_TEXT, refCodePromoText)
        context.startActivity(
            Intent.createChooser(
                shareRefLinkIntent, null
            )
        )
    }

    override fun confirmPhone(newPhone: String) {
        vm.handleEvent(ProfileContract.Event.ConfirmPhone(newPhone))
    }

    override fun hideEditBottomSheet() {
        vm.hideEditProfileBottomSheet()
    }

    override fun showEditBottomSheet() {
        vm.showEditProfileBottomSheet()
    }

    override fun copyRefCode() {
        // The cast expects the clipboard service to be a ClipboardManager. The text is stored
        // under the label refCode, and a short toast confirms the copy.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("refCode", refCodePromoText)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(
            context,
            context.getString(R.string.text_copied),
            Toast.LENGTH_SHORT
        ).show()
    }

}
