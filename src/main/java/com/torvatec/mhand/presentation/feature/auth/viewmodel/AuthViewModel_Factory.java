/*
 * Builds AuthViewModel instances for Dagger from a provider of AuthInteractor. Each get call pulls
 * one interactor from the provider and hands it to the constructor through the static newInstance.
 * Callers that already hold an interactor can call newInstance directly.
 */
package com.torvatec.mhand.presentation.feature.auth.viewmodel;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public AuthViewModel_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(authInteractorProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthInteractor> authInteractorProvider) {
    return new AuthViewModel_Factory(authInteractorProvider);
  }

  public static AuthViewModel newInstance(AuthInteractor authInteractor) {
    return new AuthViewModel(authInteractor);
  }
}
