/*
 * Contributes CatalogViewModel to a Map<String, ViewModel> through an abstract @Binds method, and
 * contributes its name to a Set<String> through a static @Provides method. Both are keyed by the
 * same fully qualified name.
 */
package com.torvatec.mhand.presentation.feature.catalog.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CatalogViewModel_HiltModules {
  /**
   * Private constructors here and on both nested modules keep them from being instantiated; only
   * their static and abstract members are used.
   */
  private CatalogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel")
    public abstract ViewModel binds(CatalogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel";
    }
  }
}
