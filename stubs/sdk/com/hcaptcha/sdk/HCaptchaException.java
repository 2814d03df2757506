// Stand-in for the hCaptcha client's failure (see HCaptcha.java).
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    public HCaptchaException(String message) {
        super(message);
    }
}
