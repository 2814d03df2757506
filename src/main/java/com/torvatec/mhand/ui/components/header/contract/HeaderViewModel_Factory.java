/*
 * Builds HeaderViewModel instances from four providers: the Application and the auth, card and
 * notification interactors. create stores the providers, and get resolves each one and passes the
 * results to newInstance, which calls the constructor directly. newInstance can also be called
 * with ready values, leaving the providers out.
 */
package com.torvatec.mhand.ui.components.header.contract;

import android.app.Application;

import com.torvatec.domain.interactor.AuthInteractor;
import com.torvatec.domain.interactor.CardInteractor;
import com.torvatec.domain.interactor.NotificationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderViewModel_Factory implements Factory<HeaderViewModel> {
  /**
   * The providers themselves are held, not their values, so each get call resolves them afresh.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public HeaderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.cardInteractorProvider = cardInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  @Override
  public HeaderViewModel get() {
    // Arguments are resolved in constructor order (application, auth, card, notification). A
    // change to HeaderViewModel's constructor needs this call and newInstance changed to match.
    return newInstance(applicationProvider.get(), authInteractorProvider.get(), cardInteractorProvider.get(), notificationInteractorProvider.get());
  }

  public static HeaderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    return new HeaderViewModel_Factory(applicationProvider, authInteractorProvider, cardInteractorProvider, notificationInteractorProvider);
  }

  /**
   * No null checks are made here, so each argument reaches the constructor exactly as given.
   */
  public static HeaderViewModel newInstance(Application application, AuthInteractor authInteractor,
      CardInteractor cardInteractor, NotificationInteractor notificationInteractor) {
    return new HeaderViewModel(application, authInteractor, cardInteractor, notificationInteractor);
  }
}
