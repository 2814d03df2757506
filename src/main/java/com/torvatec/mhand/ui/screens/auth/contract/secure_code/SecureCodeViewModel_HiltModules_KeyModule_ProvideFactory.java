/*
 * Gives Dagger the SecureCodeViewModel key string through a single shared factory object that
 * forwards to KeyModule.provide and rejects a null result.
 */
package com.torvatec.mhand.ui.screens.auth.contract.secure_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is loaded on first access, so the one instance is created lazily and class
    // initialization keeps it unique.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(SecureCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
