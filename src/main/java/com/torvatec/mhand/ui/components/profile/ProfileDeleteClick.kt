/*
 * Click handler that collapses the edit-profile menu by writing false to its shared state, then
 * runs the delete callback.
 */
package com.torvatec.mhand.ui.components.profile

import androidx.compose.runtime.MutableState

internal class ProfileDeleteClick(
  private val onClickDeleteProfile: () -> Unit,
  private val editProfileMenuExpanded: MutableState<Boolean>,
  
) : Function0<Unit> {
  public override fun invoke() {
    this.editProfileMenuExpanded.value = false
    this.onClickDeleteProfile.invoke()
  }
}
