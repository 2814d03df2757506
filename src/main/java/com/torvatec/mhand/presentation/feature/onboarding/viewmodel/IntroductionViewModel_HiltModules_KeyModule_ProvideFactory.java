/*
 * Exposes the IntroductionViewModel key string as a Factory<String>; every path reaches
 * KeyModule.provide(), and checkNotNullFromProvides throws if that yields null.
 */
package com.torvatec.mhand.presentation.feature.onboarding.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntroductionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntroductionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntroductionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * One shared instance, created only when InstanceHolder is first initialized by create().
     */
    private static final IntroductionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroductionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
