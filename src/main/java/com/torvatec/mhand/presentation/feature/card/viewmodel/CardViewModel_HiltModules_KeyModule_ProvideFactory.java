/*
 * Supplies the CardViewModel key string to Dagger as a Factory<String> by delegating to
 * KeyModule.provide().
 */
package com.torvatec.mhand.presentation.feature.card.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single shared factory until create() first touches it.
   * JVM class initialization makes that creation happen once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final CardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
