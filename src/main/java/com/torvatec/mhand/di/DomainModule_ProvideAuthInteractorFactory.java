/*
 * Creates AuthInteractor values by resolving an AuthRepository through its provider and calling
 * DomainModule.provideAuthInteractor with it, rejecting a null result.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.auth.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthInteractorFactory implements Factory<AuthInteractor> {
  private final DomainModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Only references are kept here. If the module or provider is null, get() throws a
   * NullPointerException when it dereferences it.
   */
  public DomainModule_ProvideAuthInteractorFactory(DomainModule module,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthInteractor get() {
    return provideAuthInteractor(module, authRepositoryProvider.get());
  }

  public static DomainModule_ProvideAuthInteractorFactory create(DomainModule module,
      Provider<AuthRepository> authRepositoryProvider) {
    return new DomainModule_ProvideAuthInteractorFactory(module, authRepositoryProvider);
  }

  /**
   * Static, so a caller holding an AuthRepository can build the interactor without a provider.
   */
  public static AuthInteractor provideAuthInteractor(DomainModule module,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthInteractor(authRepository));
  }
}
