/*
 * Four optional profile fields, each defaulting to null when absent.
 */
package com.torvatec.mhand.ui.screens.profile.contract.model

data class ChangeProfileState(
  val firstName: String? = null,
  val lastName: String? = null,
  val birthday: String? = null,
  val email: String? = null
)
