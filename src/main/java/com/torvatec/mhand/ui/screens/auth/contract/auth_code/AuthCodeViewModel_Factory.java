/*
 * Builds AuthCodeViewModel instances for Dagger: the factory keeps one AuthInteractor provider,
 * and each get() takes an interactor from it and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.torvatec.mhand.ui.screens.auth.contract.auth_code;

import com.torvatec.domain.interactor.AuthInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCodeViewModel_Factory implements Factory<AuthCodeViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public AuthCodeViewModel_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthCodeViewModel get() {
    // A new view model is built on every call, and the provider is asked for an interactor each
    // time.
    return newInstance(authInteractorProvider.get());
  }

  public static AuthCodeViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new AuthCodeViewModel_Factory(authInteractorProvider);
  }

  public static AuthCodeViewModel newInstance(AuthInteractor authInteractor) {
    return new AuthCodeViewModel(authInteractor);
  }
}
