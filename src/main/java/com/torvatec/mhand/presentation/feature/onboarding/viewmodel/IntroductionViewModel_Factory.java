/*
 * Builds IntroductionViewModel objects for Dagger from an OnboardingInteractor provider held in
 * the factory; get() obtains one interactor and forwards it to newInstance, which calls the
 * constructor.
 */
package com.torvatec.mhand.presentation.feature.onboarding.viewmodel;

import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionViewModel_Factory implements Factory<IntroductionViewModel> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  public IntroductionViewModel_Factory(
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
  }

  @Override
  public IntroductionViewModel get() {
    // A fresh provider lookup happens on each call, so whether view models share an interactor is
    // decided by the provider's scope, not here.
    return newInstance(onboardingInteractorProvider.get());
  }

  public static IntroductionViewModel_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new IntroductionViewModel_Factory(onboardingInteractorProvider);
  }

  public static IntroductionViewModel newInstance(OnboardingInteractor onboardingInteractor) {
    return new IntroductionViewModel(onboardingInteractor);
  }
}
