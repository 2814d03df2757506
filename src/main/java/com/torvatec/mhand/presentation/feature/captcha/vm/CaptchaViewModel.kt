package com.torvatec.mhand.presentation.feature.captcha.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.captcha.CaptchaInteractor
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
     * Fire-and-forget on the IO dispatcher; the result is not exposed. It is not cancelled with the
     * view model, which the activity clears by finishing at once, and a failed call is dropped.
     */
    fun verifyCaptcha(token: String) {
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            runCatching { captchaInteractor.verifyCaptcha(token) }
        }
    }

}
