/*
 * Builds CardViewModel instances for dependency injection by holding one Provider for each of its
 * five dependencies and resolving them only when get() is called. create() wraps the providers in
 * a factory, and get() pulls a value from every provider and passes them to newInstance().
 * newInstance() calls the constructor directly, so it also works without providers. The only state
 * is the final provider references, so one factory can be called repeatedly.
 */
package com.torvatec.mhand.presentation.feature.card.viewmodel;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.card.interactor.CardInteractor;
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  /**
   * Providers are stored unresolved, so no interactor is looked up until a view model is actually
   * requested.
   */
  private final Provider<CardInteractor> cardInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<SnackbarItemHost> snackbarItemHostProvider;

  public CardViewModel_Factory(Provider<CardInteractor> cardInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    this.cardInteractorProvider = cardInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.snackbarItemHostProvider = snackbarItemHostProvider;
  }

  @Override
  public CardViewModel get() {
    // Each call asks all five providers again in constructor order (card, auth, profile,
    // onboarding, snackbar host) and builds a new view model. Whether the dependencies themselves
    // are shared depends on how each provider is bound.
    return newInstance(cardInteractorProvider.get(), authInteractorProvider.get(), profileInteractorProvider.get(), onboardingInteractorProvider.get(), snackbarItemHostProvider.get());
  }

  public static CardViewModel_Factory create(Provider<CardInteractor> cardInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    return new CardViewModel_Factory(cardInteractorProvider, authInteractorProvider, profileInteractorProvider, onboardingInteractorProvider, snackbarItemHostProvider);
  }

  /**
   * Callable directly when the five dependencies are already at hand, bypassing providers.
   */
  public static CardViewModel newInstance(CardInteractor cardInteractor,
      AuthInteractor authInteractor, ProfileInteractor profileInteractor,
      OnboardingInteractor onboardingInteractor, SnackbarItemHost snackbarItemHost) {
    return new CardViewModel(cardInteractor, authInteractor, profileInteractor, onboardingInteractor, snackbarItemHost);
  }
}
