/*
 * Builds an AboutServiceInteractor for Dagger by asking the repository provider for an
 * AboutServiceRepository and handing it to DomainModule.provideAboutServiceInteractor. The
 * instance method get() defers to the static provideAboutServiceInteractor, so a caller that
 * already holds a repository can use the static method and skip the provider.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.aboutService.interactor.AboutServiceInteractor;
import com.torvatec.domain.feature.aboutService.repository.AboutServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAboutServiceInteractorFactory implements Factory<AboutServiceInteractor> {
  private final DomainModule module;

  private final Provider<AboutServiceRepository> repositoryProvider;

  public DomainModule_ProvideAboutServiceInteractorFactory(DomainModule module,
      Provider<AboutServiceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutServiceInteractor get() {
    // The repository is fetched here, on every request, not in the constructor, so nothing is
    // resolved until an interactor is asked for.
    return provideAboutServiceInteractor(module, repositoryProvider.get());
  }

  public static DomainModule_ProvideAboutServiceInteractorFactory create(DomainModule module,
      Provider<AboutServiceRepository> repositoryProvider) {
    return new DomainModule_ProvideAboutServiceInteractorFactory(module, repositoryProvider);
  }

  public static AboutServiceInteractor provideAboutServiceInteractor(DomainModule module,
      AboutServiceRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideAboutServiceInteractor(repository));
  }
}
