/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and provide return the
 * class-name key after a non-null check, and create always returns one shared instance.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created the first time create reads it; the JVM's class-initialization rules make
   * that creation lazy and thread safe.
   */
  private static final class InstanceHolder {
    private static final ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
