/*
 * Builds CardViewModel instances for Dagger from four dependencies: the Application and the card,
 * auth and profile interactors. One provider per dependency is stored when the factory is built.
 * get() asks each provider and passes the results to newInstance, which calls the constructor.
 * create() is the static way to wire the providers into a new factory.
 */
package com.torvatec.mhand.ui.screens.card.contract;

import android.app.Application;

import com.torvatec.domain.interactor.AuthInteractor;
import com.torvatec.domain.interactor.CardInteractor;
import com.torvatec.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public CardViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.cardInteractorProvider = cardInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public CardViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in the order application,
    // card, auth, profile. Every call produces a new view model rather than reusing an earlier
    // one.
    return newInstance(applicationProvider.get(), cardInteractorProvider.get(), authInteractorProvider.get(), profileInteractorProvider.get());
  }

  public static CardViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new CardViewModel_Factory(applicationProvider, cardInteractorProvider, authInteractorProvider, profileInteractorProvider);
  }

  /**
   * Calls the constructor directly, so callers that already have all four dependencies need no
   * providers.
   */
  public static CardViewModel newInstance(Application application, CardInteractor cardInteractor,
      AuthInteractor authInteractor, ProfileInteractor profileInteractor) {
    return new CardViewModel(application, cardInteractor, authInteractor, profileInteractor);
  }
}
