/*
 * Lists four input kinds for profile edit fields: text, phone, date and city.
 */
package com.torvatec.mhand.ui.components.profile.components

enum class ProfileEditInputType {
  TEXT,
  PHONE,
  DATE,
  CITY
}
