/*
 * Supplies AboutServiceRepository. get() resolves an AboutServiceApi from apiProvider, and the
 * static providesAboutServiceRepository passes it to the module method of the same name, throwing
 * NullPointerException on a null return. Building a repository therefore first forces the API
 * binding to resolve.
 */
package com.torvatec.data.feature.aboutService.di;

import com.torvatec.data.feature.aboutService.datasource.AboutServiceApi;
import com.torvatec.domain.feature.aboutService.repository.AboutServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class AboutServiceModule_ProvidesAboutServiceRepositoryFactory implements Factory<AboutServiceRepository> {
  private final AboutServiceModule module;

  private final Provider<AboutServiceApi> apiProvider;

  public AboutServiceModule_ProvidesAboutServiceRepositoryFactory(AboutServiceModule module,
      Provider<AboutServiceApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AboutServiceRepository get() {
    // apiProvider.get() runs before the module method, so a failure while creating the API
    // surfaces here rather than inside the repository.
    return providesAboutServiceRepository(module, apiProvider.get());
  }

  public static AboutServiceModule_ProvidesAboutServiceRepositoryFactory create(AboutServiceModule module,
      Provider<AboutServiceApi> apiProvider) {
    return new AboutServiceModule_ProvidesAboutServiceRepositoryFactory(module, apiProvider);
  }

  public static AboutServiceRepository providesAboutServiceRepository(AboutServiceModule instance,
      AboutServiceApi api) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAboutServiceRepository(api));
  }
}
