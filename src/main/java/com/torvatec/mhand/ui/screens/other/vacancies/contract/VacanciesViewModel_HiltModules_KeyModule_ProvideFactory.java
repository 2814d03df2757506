/*
 * Supplies the VacanciesViewModel key string to Dagger: get() delegates to the static provide(),
 * which calls KeyModule.provide and rejects a null result, and create() returns one shared
 * instance.
 */
package com.torvatec.mhand.ui.screens.other.vacancies.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VacanciesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VacanciesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VacanciesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and JVM class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final VacanciesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VacanciesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
