/*
 * Exposes KeyModule.provide as a Dagger Factory of String. The key is returned after a non-null
 * check, and create always gives back one shared instance.
 */
package com.torvatec.mhand.presentation.feature.shops.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShopsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily on the first call to create, and the JVM's class-initialization rules
   * make that first creation thread safe.
   */
  private static final class InstanceHolder {
    private static final ShopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
