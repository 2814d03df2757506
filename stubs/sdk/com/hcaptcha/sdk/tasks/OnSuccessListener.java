// Stand-in for the hCaptcha client's success callback (see ../HCaptcha.java).
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
