/*
 * Supplies HeaderInteractor objects by resolving a HeaderRepository through its provider and
 * handing it to DomainModule.provideHeaderInteractor; a null result is turned into a
 * NullPointerException.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.header.HeaderInteractor;
import com.torvatec.domain.feature.header.repository.HeaderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHeaderInteractorFactory implements Factory<HeaderInteractor> {
  private final DomainModule module;

  private final Provider<HeaderRepository> headerRepositoryProvider;

  public DomainModule_ProvideHeaderInteractorFactory(DomainModule module,
      Provider<HeaderRepository> headerRepositoryProvider) {
    this.module = module;
    this.headerRepositoryProvider = headerRepositoryProvider;
  }

  @Override
  public HeaderInteractor get() {
    // If the provider throws while building the repository, the exception propagates out of get()
    // unchanged and the module is not called.
    return provideHeaderInteractor(module, headerRepositoryProvider.get());
  }

  public static DomainModule_ProvideHeaderInteractorFactory create(DomainModule module,
      Provider<HeaderRepository> headerRepositoryProvider) {
    return new DomainModule_ProvideHeaderInteractorFactory(module, headerRepositoryProvider);
  }

  /**
   * Usable without an instance when a HeaderRepository is already at hand.
   */
  public static HeaderInteractor provideHeaderInteractor(DomainModule module,
      HeaderRepository headerRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideHeaderInteractor(headerRepository));
  }
}
