/*
 * Builds ChangeNumberViewModel instances for Dagger from a ProfileInteractor provider and an
 * AuthInteractor provider, with no Application involved, unlike the other factories here. Each
 * get() reads both providers and forwards them to newInstance, which calls the constructor with
 * the profile interactor first and the auth interactor second.
 */
package com.torvatec.mhand.ui.screens.profile.contract.code;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNumberViewModel_Factory implements Factory<ChangeNumberViewModel> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * The parameter order here, profile then auth, is the order create() and newInstance also use.
   */
  public ChangeNumberViewModel_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ChangeNumberViewModel get() {
    // Both providers are queried on each call, so every call produces a separate view model.
    return newInstance(profileInteractorProvider.get(), authInteractorProvider.get());
  }

  public static ChangeNumberViewModel_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ChangeNumberViewModel_Factory(profileInteractorProvider, authInteractorProvider);
  }

  public static ChangeNumberViewModel newInstance(ProfileInteractor profileInteractor,
      AuthInteractor authInteractor) {
    return new ChangeNumberViewModel(profileInteractor, authInteractor);
  }
}
