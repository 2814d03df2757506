/*
 * Creates AuthViewModel instances from a single AuthInteractor provider. create wraps the
 * provider, get resolves it on every call, and newInstance runs the constructor.
 */
package com.torvatec.mhand.ui.screens.auth.contract;

import com.torvatec.domain.interactor.AuthInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public AuthViewModel_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call returns a fresh AuthViewModel, while the interactor instance depends on the
    // provider's scope.
    return newInstance(authInteractorProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthInteractor> authInteractorProvider) {
    return new AuthViewModel_Factory(authInteractorProvider);
  }

  public static AuthViewModel newInstance(AuthInteractor authInteractor) {
    return new AuthViewModel(authInteractor);
  }
}
