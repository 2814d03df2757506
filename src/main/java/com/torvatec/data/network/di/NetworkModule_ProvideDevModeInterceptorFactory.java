/*
 * Dagger factory for the module's dev-mode interceptor binding. Each get() asks its provider for
 * an AppSettingsRepository and passes it with the module to provideDevModeInterceptor. A null from
 * the module becomes a NullPointerException through checkNotNullFromProvides.
 */
package com.torvatec.data.network.di;

import com.torvatec.data.network.interceptor.DevModeInterceptor;
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the dev-mode interceptor over the app settings, fetched from their provider on get().
 */
public final class NetworkModule_ProvideDevModeInterceptorFactory implements Factory<DevModeInterceptor> {
  private final NetworkModule module;

  /**
   * Holds the provider, so the repository is resolved only when get() runs.
   */
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public NetworkModule_ProvideDevModeInterceptorFactory(NetworkModule module, Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.module = module;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public DevModeInterceptor get() {
    return provideDevModeInterceptor(module, appSettingsRepositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor, adding no checks.
   */
  public static NetworkModule_ProvideDevModeInterceptorFactory create(NetworkModule module, Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new NetworkModule_ProvideDevModeInterceptorFactory(module, appSettingsRepositoryProvider);
  }

  public static DevModeInterceptor provideDevModeInterceptor(NetworkModule module, AppSettingsRepository appSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideDevModeInterceptor(appSettingsRepository));
  }
}
