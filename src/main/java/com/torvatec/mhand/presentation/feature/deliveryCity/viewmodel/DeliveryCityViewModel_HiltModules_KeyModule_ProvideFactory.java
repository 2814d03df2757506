/*
 * Wraps DeliveryCityViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String. Both
 * get() and the static provide() return the class-name string after a null check. create() always
 * returns the one shared instance.
 */
package com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNullFromProvides(DeliveryCityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds INSTANCE when create() first touches it, and class initialization
   * makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final DeliveryCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
