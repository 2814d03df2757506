/*
 * Adapts SnackbarModule.provideSnackbarItemHost into a Dagger Factory. The factory holds one
 * module instance, and each get() asks that module for a SnackbarItemHost through the static
 * provideSnackbarItemHost, which rejects a null result.
 */
package com.torvatec.mhand.presentation.feature.snackbar.di;

import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnackbarModule_ProvideSnackbarItemHostFactory implements Factory<SnackbarItemHost> {
  private final SnackbarModule module;

  public SnackbarModule_ProvideSnackbarItemHostFactory(SnackbarModule module) {
    this.module = module;
  }

  @Override
  public SnackbarItemHost get() {
    return provideSnackbarItemHost(module);
  }

  public static SnackbarModule_ProvideSnackbarItemHostFactory create(SnackbarModule module) {
    return new SnackbarModule_ProvideSnackbarItemHostFactory(module);
  }

  public static SnackbarItemHost provideSnackbarItemHost(SnackbarModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null host fails at provision time instead of reaching the code that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideSnackbarItemHost());
  }
}
