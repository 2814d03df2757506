// Stand-in for the hCaptcha client's failure callback (see ../HCaptcha.java).
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
