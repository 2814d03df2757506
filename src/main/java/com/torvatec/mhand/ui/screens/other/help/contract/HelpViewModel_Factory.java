/*
 * Builds HelpViewModel instances for Dagger from one OtherInteractor provider. get fetches the
 * interactor and passes it to newInstance, which calls the HelpViewModel constructor.
 */
package com.torvatec.mhand.ui.screens.other.help.contract;

import com.torvatec.domain.interactor.OtherInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<OtherInteractor> otherInteractorProvider;

  public HelpViewModel_Factory(Provider<OtherInteractor> otherInteractorProvider) {
    this.otherInteractorProvider = otherInteractorProvider;
  }

  @Override
  public HelpViewModel get() {
    // The provider is asked again on each call, and newInstance always constructs a new view
    // model, so repeated get calls never return the same HelpViewModel.
    return newInstance(otherInteractorProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<OtherInteractor> otherInteractorProvider) {
    return new HelpViewModel_Factory(otherInteractorProvider);
  }

  public static HelpViewModel newInstance(OtherInteractor otherInteractor) {
    return new HelpViewModel(otherInteractor);
  }
}
