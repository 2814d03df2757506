package com.torvatec.mhand.presentation.feature.auth.ui

/**
 * Callback interface for auth UI actions.
 */
internal interface AuthCallback {
    fun onBack()
    fun openPrivacyPolicy()
    fun sendCode(phone: String, refCode: String)
}
