/*
 * Registers IntroductionViewModel by name in two Dagger multibindings: BindsModule maps its fully
 * qualified name to the instance as a ViewModel, while KeyModule contributes the same name to a
 * set of strings.
 */
package com.torvatec.mhand.presentation.feature.onboarding.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroductionViewModel_HiltModules {
  private IntroductionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel")
    public abstract ViewModel binds(IntroductionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey above; the two have to stay equal to name one class.
      return "com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel";
    }
  }
}
