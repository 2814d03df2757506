/*
 * Runs an hCaptcha challenge when the activity is created and reports the outcome as its activity
 * result. On success it puts the returned token and the phone from the launching Intent into the
 * result Intent and finishes with RESULT_OK, and on failure it finishes with RESULT_CANCELED and
 * no data.
 */
package com.torvatec.mhand.ui.screens.captcha

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.torvatec.mhand.ui.screens.captcha.vm.CaptchaViewModel
import com.hcaptcha.sdk.HCaptcha
import dagger.hilt.android.AndroidEntryPoint

private const val SITE_KEY = "YOUR_HCAPTCHA_SITE_KEY"

@AndroidEntryPoint
class HCaptchaActivity : ComponentActivity() {

    private val viewModel: CaptchaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hcaptcha = HCaptcha.getClient(this)
            .setup(SITE_KEY)

        val phone = intent.extras?.getString("phone") ?: ""
        val intentAnswer = Intent()
        hcaptcha.verifyWithHCaptcha()
            .addOnSuccessListener { response ->
                intentAnswer.putExtra("captchaToken", response.tokenResult)
                intentAnswer.putExtra("phone", phone)
                // This only starts a background job, so the result is set and the activity
                // finishes without waiting for verification.
                viewModel.verifyCaptcha(response.tokenResult)
                setResult(Activity.RESULT_OK, intentAnswer)
                finish()
            }
            .addOnFailureListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
    }
}
