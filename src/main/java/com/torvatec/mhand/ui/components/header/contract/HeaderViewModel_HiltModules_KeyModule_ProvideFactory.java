/*
 * Supplies the HeaderViewModel key string from KeyModule as a Factory, shared through one lazily
 * created instance.
 */
package com.torvatec.mhand.ui.components.header.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key fails at this call.
    return Preconditions.checkNotNullFromProvides(HeaderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
