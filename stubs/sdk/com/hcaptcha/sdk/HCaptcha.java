// Stand-in for the hCaptcha Android client (com.hcaptcha:sdk, which no registry here serves): only
// the members the app calls. No challenge is shown: verifyWithHCaptcha() completes on the main
// looper with hCaptcha's test-mode response token, which the stand-in server's captcha check
// accepts. Any non-blank site key is taken as it is, the app's placeholder included.
package com.hcaptcha.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public final class HCaptcha {
    /** The response token hCaptcha gives in test mode. */
    public static final String TEST_TOKEN = "10000000-aaaa-bbbb-cccc-000000000001";

    private final Activity activity;
    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private String siteKey;
    private HCaptchaTokenResponse result;
    private HCaptchaException exception;

    private HCaptcha(Activity activity) {
        this.activity = activity;
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha(activity);
    }

    public HCaptcha setup(String siteKey) {
        this.siteKey = siteKey;
        return this;
    }

    public HCaptcha verifyWithHCaptcha() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (siteKey == null || siteKey.trim().isEmpty()) {
                exception = new HCaptchaException("no site key");
                for (OnFailureListener l : failureListeners) l.onFailure(exception);
            } else {
                result = new HCaptchaTokenResponse(TEST_TOKEN);
                for (OnSuccessListener<HCaptchaTokenResponse> l : successListeners) l.onSuccess(result);
            }
        });
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        if (result != null) listener.onSuccess(result);
        else successListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        else failureListeners.add(listener);
        return this;
    }
}
