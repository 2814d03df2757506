package com.torvatec.mhand.ui.screens.auth.view

/**
 * Callback interface for auth UI actions.
 */
internal interface AuthCallback {
    /**
     * refCode is optional, so callers may pass just the phone.
     */
    fun requestCode(phone: String, refCode: String = "")
    fun clickPrivacyPolicy()
}
