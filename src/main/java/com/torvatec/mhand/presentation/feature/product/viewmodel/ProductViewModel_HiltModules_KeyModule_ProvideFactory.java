/*
 * Supplies the String from ProductViewModel_HiltModules.KeyModule.provide() as a Dagger Factory.
 * get calls the static provide, which passes the value through checkNotNullFromProvides, so a null
 * result throws instead of being injected.
 */
package com.torvatec.mhand.presentation.feature.product.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless instance that every create call returns; it is built only on first
   * access to this holder class.
   */
  private static final class InstanceHolder {
    private static final ProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
