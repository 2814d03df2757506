/*
 * Builds VacanciesViewModel instances for Dagger. The constructor stores two providers, and each
 * get() reads a current Application and OtherInteractor from them and passes both to newInstance,
 * which calls the view model constructor.
 */
package com.torvatec.mhand.ui.screens.other.vacancies.contract;

import android.app.Application;

import com.torvatec.domain.interactor.OtherInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VacanciesViewModel_Factory implements Factory<VacanciesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OtherInteractor> otherInteractorProvider;

  public VacanciesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OtherInteractor> otherInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.otherInteractorProvider = otherInteractorProvider;
  }

  @Override
  public VacanciesViewModel get() {
    // Both providers are queried on every call, so each call returns a new view model; whether the
    // Application and interactor are shared depends on their own bindings.
    return newInstance(applicationProvider.get(), otherInteractorProvider.get());
  }

  public static VacanciesViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OtherInteractor> otherInteractorProvider) {
    return new VacanciesViewModel_Factory(applicationProvider, otherInteractorProvider);
  }

  public static VacanciesViewModel newInstance(Application application,
      OtherInteractor otherInteractor) {
    return new VacanciesViewModel(application, otherInteractor);
  }
}
