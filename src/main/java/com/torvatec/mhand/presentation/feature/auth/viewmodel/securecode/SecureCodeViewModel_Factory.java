/*
 * Builds SecureCodeViewModel instances for Dagger from six providers: authentication, profile,
 * card, app settings, snackbar host and notifications. The constructor stores each provider, and
 * every get call draws one value from each in a fixed order. It then passes them to the static
 * newInstance, which calls the view model constructor. create is a static alternative to the
 * constructor, and newInstance can be called directly when the six dependencies are already at
 * hand.
 */
package com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.card.interactor.CardInteractor;
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureCodeViewModel_Factory implements Factory<SecureCodeViewModel> {
  /**
   * The factory holds providers rather than resolved values, so each get call resolves its
   * dependencies at that moment.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SnackbarItemHost> snackbarItemHostProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  public SecureCodeViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.cardInteractorProvider = cardInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.snackbarItemHostProvider = snackbarItemHostProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  @Override
  public SecureCodeViewModel get() {
    // The providers are read left to right, so any work done while resolving one happens before
    // the next. The argument order must match newInstance's parameter list.
    return newInstance(authInteractorProvider.get(), profileInteractorProvider.get(), cardInteractorProvider.get(), appSettingsInteractorProvider.get(), snackbarItemHostProvider.get(), notificationInteractorProvider.get());
  }

  public static SecureCodeViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CardInteractor> cardInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider,
      Provider<NotificationInteractor> notificationInteractorProvider) {
    // Passes the providers straight to the constructor without resolving them, so nothing is
    // requested until get is called.
    return new SecureCodeViewModel_Factory(authInteractorProvider, profileInteractorProvider, cardInteractorProvider, appSettingsInteractorProvider, snackbarItemHostProvider, notificationInteractorProvider);
  }

  public static SecureCodeViewModel newInstance(AuthInteractor authInteractor,
      ProfileInteractor profileInteractor, CardInteractor cardInteractor,
      AppSettingsInteractor appSettingsInteractor, SnackbarItemHost snackbarItemHost,
      NotificationInteractor notificationInteractor) {
    // The parameter order mirrors the view model constructor. Adding or reordering a dependency
    // means changing the fields, both constructors, create, get and this call together.
    return new SecureCodeViewModel(authInteractor, profileInteractor, cardInteractor, appSettingsInteractor, snackbarItemHost, notificationInteractor);
  }
}
