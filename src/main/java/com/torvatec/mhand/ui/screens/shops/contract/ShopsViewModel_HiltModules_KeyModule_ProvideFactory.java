/*
 * Supplies the ShopsViewModel key string to Dagger: get() delegates to the static provide(), which
 * calls KeyModule.provide and rejects null, and create() returns one shared instance.
 */
package com.torvatec.mhand.ui.screens.shops.contract;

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
   * The holder defers building INSTANCE until create() first runs, and class initialization keeps
   * it to one instance.
   */
  private static final class InstanceHolder {
    private static final ShopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
