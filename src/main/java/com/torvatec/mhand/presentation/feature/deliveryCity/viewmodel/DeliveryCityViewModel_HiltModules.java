/*
 * Registers DeliveryCityViewModel with Hilt. BindsModule adds the instance to a ViewModel map
 * under its class-name key, and KeyModule adds the same class name to a string set.
 */
package com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeliveryCityViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules and is never
   * instantiated.
   */
  private DeliveryCityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here must match the one in KeyModule.provide character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityViewModel")
    public abstract ViewModel binds(DeliveryCityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityViewModel";
    }
  }
}
