/*
 * Declares the one method through which a Dagger component injects an HCaptchaActivity instance.
 */
package com.torvatec.mhand.presentation.feature.captcha;

public interface HCaptchaActivity_GeneratedInjector {
  void injectHCaptchaActivity(HCaptchaActivity hCaptchaActivity);
}
