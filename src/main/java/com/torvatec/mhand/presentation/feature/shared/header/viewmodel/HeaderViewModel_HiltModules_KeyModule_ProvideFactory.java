/*
 * Exposes the HeaderViewModel key string as a Factory<String>; get() and provide() both end in
 * KeyModule.provide(), and checkNotNullFromProvides throws if it returns null.
 */
package com.torvatec.mhand.presentation.feature.shared.header.viewmodel;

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
    return Preconditions.checkNotNullFromProvides(HeaderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Defers making the single shared instance until create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final HeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
