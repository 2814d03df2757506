package com.torvatec.mhand.presentation.feature.captcha.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.captcha.CaptchaInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CaptchaViewModel @Inject constructor(
    private val captchaInteractor: CaptchaInteractor
) : ViewModel() {

    /**
     * Fire-and-forget on the IO dispatcher in viewModelScope; the result is not exposed, and
     * clearing the view model cancels it.
     */
    fun verifyCaptcha(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            captchaInteractor.verifyCaptcha(token)
        }
    }

}
