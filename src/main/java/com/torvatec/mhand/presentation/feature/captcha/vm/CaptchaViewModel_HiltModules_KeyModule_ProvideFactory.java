/*
 * Turns KeyModule.provide into a Dagger Factory of String for the CaptchaViewModel key name.
 * create returns a single shared instance from a holder class.
 */
package com.torvatec.mhand.presentation.feature.captcha.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptchaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CaptchaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from the module method, because Dagger does not allow a @Provides method to
    // return null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(CaptchaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CaptchaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaptchaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
