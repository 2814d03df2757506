/*
 * Registers ProductViewModel through two Dagger modules: BindsModule binds it into a map of
 * ViewModel under its fully qualified name, and KeyModule adds the same name to a set of strings.
 */
package com.torvatec.mhand.presentation.feature.product.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel")
    public abstract ViewModel binds(ProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey in BindsModule so both bindings name the same class.
      return "com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel";
    }
  }
}
