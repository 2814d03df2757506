/*
 * Hands Dagger the CaptchaViewModel key string through one shared factory object that forwards to
 * KeyModule.provide and rejects a null result.
 */
package com.torvatec.mhand.ui.screens.captcha.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptchaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CaptchaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers creating the instance until first use, and JVM class initialization
    // ensures only one is made.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CaptchaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CaptchaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaptchaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
