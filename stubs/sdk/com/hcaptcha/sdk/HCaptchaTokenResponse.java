// Stand-in for the hCaptcha client's token answer (see HCaptcha.java).
package com.hcaptcha.sdk;

public final class HCaptchaTokenResponse {
    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
