/*
 * Builds HeaderViewModel objects for Dagger from five interactors covering authentication, cards,
 * notifications, profile and app settings. The factory stores one provider per dependency;
 * create() wraps them in a new factory, and get() resolves all five and passes them to
 * newInstance, which calls the constructor in the same order.
 */
package com.torvatec.mhand.presentation.feature.shared.header.viewmodel;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.card.interactor.CardInteractor;
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderViewModel_Factory implements Factory<HeaderViewModel> {
  /**
   * Providers are stored once and not reassigned; each get() asks them again.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  /**
   * Only keeps the providers, so constructing the factory resolves none of the interactors.
   */
  public HeaderViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.cardInteractorProvider = cardInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public HeaderViewModel get() {
    // Arguments are evaluated left to right: the auth interactor is resolved first and app
    // settings last, and if any provider throws, the later ones are skipped and no view model is
    // returned.
    return newInstance(authInteractorProvider.get(), cardInteractorProvider.get(), notificationInteractorProvider.get(), profileInteractorProvider.get(), appSettingsInteractorProvider.get());
  }

  public static HeaderViewModel_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new HeaderViewModel_Factory(authInteractorProvider, cardInteractorProvider, notificationInteractorProvider, profileInteractorProvider, appSettingsInteractorProvider);
  }

  public static HeaderViewModel newInstance(AuthInteractor authInteractor,
      CardInteractor cardInteractor, NotificationInteractor notificationInteractor,
      ProfileInteractor profileInteractor, AppSettingsInteractor appSettingsInteractor) {
    // Lets a caller that already holds all five interactors build the view model without
    // providers.
    return new HeaderViewModel(authInteractor, cardInteractor, notificationInteractor, profileInteractor, appSettingsInteractor);
  }
}
