/*
 * Registers CaptchaViewModel with Dagger under its fully qualified class name. KeyModule adds it
 * as a string in a set, and BindsModule adds it as a ViewModel map entry.
 */
package com.torvatec.mhand.presentation.feature.captcha.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CaptchaViewModel_HiltModules {
  private CaptchaViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    /**
     * The private constructor blocks instantiation, since KeyModule has only a static method.
     */
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.captcha.vm.CaptchaViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.captcha.vm.CaptchaViewModel")
    public abstract ViewModel binds(CaptchaViewModel vm);
  }
}
