/*
 * Supplies a SplashInteractor from a SplashRepository. The module and the repository provider are
 * fixed at construction. get resolves the repository only when it is called and delegates to the
 * static provideSplashInteractor, which calls the module method of the same name.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.splash.SplashInteractor;
import com.torvatec.domain.feature.splash.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSplashInteractorFactory implements Factory<SplashInteractor> {
  private final DomainModule module;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public DomainModule_ProvideSplashInteractorFactory(DomainModule module,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.module = module;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashInteractor get() {
    // Nothing is cached: each run of get makes a fresh call to the module.
    return provideSplashInteractor(module, splashRepositoryProvider.get());
  }

  public static DomainModule_ProvideSplashInteractorFactory create(DomainModule module,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new DomainModule_ProvideSplashInteractorFactory(module, splashRepositoryProvider);
  }

  public static SplashInteractor provideSplashInteractor(DomainModule instance,
      SplashRepository splashRepository) {
    // Rejects a null module result with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashInteractor(splashRepository));
  }
}
