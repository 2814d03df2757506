/*
 * Adds CheckoutViewModel to a string-keyed ViewModel map and adds its key to a string set. Both
 * literals are the class's fully qualified name and must change together if the class moves or is
 * renamed.
 */
package com.torvatec.mhand.presentation.feature.checkout.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel")
    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger calls it without an instance of KeyModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel";
    }
  }
}
