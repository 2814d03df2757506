/*
 * Supplies the AuthCodeViewModel key string to Dagger through one shared factory object, which
 * delegates to KeyModule.provide and rejects a null result.
 */
package com.torvatec.mhand.ui.screens.auth.contract.auth_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the single instance is created lazily and
    // JVM class initialization keeps it to one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AuthCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
