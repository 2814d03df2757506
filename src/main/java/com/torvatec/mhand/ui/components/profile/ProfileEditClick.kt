/*
 * Click handler for the edit item: it closes the shared menu state first, then hands control to
 * the edit callback.
 */
package com.torvatec.mhand.ui.components.profile

import androidx.compose.runtime.MutableState

internal class ProfileEditClick(
  private val onClickEditProfile: () -> Unit,
  private val editProfileMenuExpanded: MutableState<Boolean>,
  
) : Function0<Unit> {
  public override fun invoke() {
    this.editProfileMenuExpanded.value = false
    this.onClickEditProfile.invoke()
  }
}
