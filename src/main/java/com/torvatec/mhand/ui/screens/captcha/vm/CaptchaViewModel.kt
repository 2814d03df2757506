package com.torvatec.mhand.ui.screens.captcha.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvatec.domain.interactor.CaptchaInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@HiltViewModel
class CaptchaViewModel @Inject constructor(
    private val captchaInteractor: CaptchaInteractor
) : ViewModel() {

    /**
     * Launches on Dispatchers.IO and returns immediately. The interactor's outcome is never passed
     * back to the caller; the call is not cancelled with the view model, and a failure is dropped.
     */
    fun verifyCaptcha(token: String) {
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            runCatching { captchaInteractor.verifyCaptcha(token) }
        }
    }
}
