/*
 * Runs an hCaptcha check as soon as the activity is created and reports the outcome through the
 * activity result. Success returns the token and the incoming phone extra and passes the token to
 * the view model, while failure returns only a canceled result.
 */
package com.torvatec.mhand.presentation.feature.captcha

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.torvatec.mhand.presentation.feature.captcha.vm.CaptchaViewModel
import com.hcaptcha.sdk.HCaptcha
import dagger.hilt.android.AndroidEntryPoint

private const val SITE_KEY = "YOUR_HCAPTCHA_SITE_KEY"

@AndroidEntryPoint
class HCaptchaActivity: Hilt_HCaptchaActivity() {
    private val viewModel: CaptchaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hCaptcha = HCaptcha.getClient(this).setup(SITE_KEY)

        // A missing phone extra becomes an empty string, so the success result still carries the
        // phone key.
        val phone = intent.extras?.getString("phone") ?: ""

        val resultIntent = Intent()

        hCaptcha
            .verifyWithHCaptcha()
            .addOnSuccessListener { response ->
                resultIntent.putExtra("captchaToken", response.tokenResult)
                resultIntent.putExtra("phone", phone)

                viewModel.verifyCaptcha(response.tokenResult)

                // The result is set before finish so that the caller's launcher receives it.
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            .addOnFailureListener {
                setResult(RESULT_CANCELED)
                finish()
            }
    }
}
