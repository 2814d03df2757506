/*
 * Wraps KeyModule.provide as a stateless Dagger Factory of String that yields the
 * SecureCodeViewModel key name. Both get and the static provide pass through a null check on the
 * module's result.
 */
package com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on first use, so the JVM's class initialization rules create
    // the single instance lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SecureCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
