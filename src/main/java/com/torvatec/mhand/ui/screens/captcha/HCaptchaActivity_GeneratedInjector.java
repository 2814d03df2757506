/*
 * Declares the member-injection method that a Hilt component offers for HCaptchaActivity.
 */
package com.torvatec.mhand.ui.screens.captcha;

public interface HCaptchaActivity_GeneratedInjector {
  void injectHCaptchaActivity(HCaptchaActivity activity);
}
