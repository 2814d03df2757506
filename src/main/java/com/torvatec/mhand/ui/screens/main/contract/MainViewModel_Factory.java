/*
 * Builds MainViewModel instances for Dagger from six providers, one Application and five
 * interactors. The constructor stores the providers. Each call to get pulls one value from every
 * provider and passes them to newInstance, which calls the MainViewModel constructor directly. The
 * static create and newInstance methods let callers build the factory, or the view model, without
 * an existing factory.
 */
package com.torvatec.mhand.ui.screens.main.contract;

import android.app.Application;

import com.torvatec.domain.interactor.AuthInteractor;
import com.torvatec.domain.interactor.CardInteractor;
import com.torvatec.domain.interactor.HeaderInteractor;
import com.torvatec.domain.interactor.MainInteractor;
import com.torvatec.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are stored instead of values so that each get call asks for an instance at that
   * moment. Whether that instance is new or shared depends on how each provider was bound.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<HeaderInteractor> headerInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<HeaderInteractor> headerInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.cardInteractorProvider = cardInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are queried left to right in constructor-argument order. If one throws, no later
    // provider is asked and no MainViewModel is created.
    return newInstance(applicationProvider.get(), mainInteractorProvider.get(), cardInteractorProvider.get(), headerInteractorProvider.get(), authInteractorProvider.get(), profileInteractorProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<HeaderInteractor> headerInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new MainViewModel_Factory(applicationProvider, mainInteractorProvider, cardInteractorProvider, headerInteractorProvider, authInteractorProvider, profileInteractorProvider);
  }

  public static MainViewModel newInstance(Application application,
      MainInteractor mainInteractor, CardInteractor cardInteractor,
      HeaderInteractor headerInteractor, AuthInteractor authInteractor,
      ProfileInteractor profileInteractor) {
    // Argument order must match the MainViewModel constructor. The five interactor types all
    // differ, so a swapped pair fails to compile rather than passing wrong values.
    return new MainViewModel(application, mainInteractor, cardInteractor, headerInteractor, authInteractor, profileInteractor);
  }
}
