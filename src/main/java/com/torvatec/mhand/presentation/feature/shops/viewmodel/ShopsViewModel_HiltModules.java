/*
 * Registers ShopsViewModel with Hilt through two Dagger modules. BindsModule maps the view model
 * under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.torvatec.mhand.presentation.feature.shops.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopsViewModel_HiltModules {
  private ShopsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string in KeyModule.provide are the same literal; keep them equal when
     * the class changes name or package.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsViewModel")
    public abstract ViewModel binds(ShopsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsViewModel";
    }
  }
}
