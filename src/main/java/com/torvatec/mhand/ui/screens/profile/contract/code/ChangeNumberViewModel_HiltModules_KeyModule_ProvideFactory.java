/*
 * Supplies the ChangeNumberViewModel key string to Dagger: get() calls the static provide(), which
 * takes KeyModule.provide's value and throws if it is null, and create() returns one shared
 * instance.
 */
package com.torvatec.mhand.ui.screens.profile.contract.code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeNumberViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create() first touches this holder; class initialization guarantees a
   * single instance across threads.
   */
  private static final class InstanceHolder {
    private static final ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
