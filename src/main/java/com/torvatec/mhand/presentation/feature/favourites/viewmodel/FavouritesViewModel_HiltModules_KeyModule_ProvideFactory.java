/*
 * Wraps FavouritesViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String. get()
 * and the static provide() both return the null-checked class name. create() returns a single
 * shared instance.
 */
package com.torvatec.mhand.presentation.feature.favourites.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavouritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The call throws if KeyModule.provide returns null, because this binding is not declared
    // nullable.
    return Preconditions.checkNotNullFromProvides(FavouritesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created the first time create() touches this holder, and class initialization
   * guarantees it is built once.
   */
  private static final class InstanceHolder {
    private static final FavouritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavouritesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
