/*
 * Auth-code screen actions with empty default bodies, so implementers override only the ones they
 * need.
 */
package com.torvatec.mhand.ui.screens.auth.view.reg_code

interface AuthCodeCallback {
    fun onResendCodeClick() {}
    fun sendCode(code: String) {}
    fun disableErrorState() {}
}
