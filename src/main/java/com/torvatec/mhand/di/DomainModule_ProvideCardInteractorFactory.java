/*
 * Wraps DomainModule.provideCardInteractor as a Factory<CardInteractor>, resolving a
 * CardRepository from the stored provider on each get() and passing it through.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.card.interactor.CardInteractor;
import com.torvatec.domain.feature.card.repository.CardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCardInteractorFactory implements Factory<CardInteractor> {
  private final DomainModule module;

  private final Provider<CardRepository> cardRepositoryProvider;

  public DomainModule_ProvideCardInteractorFactory(DomainModule module,
      Provider<CardRepository> cardRepositoryProvider) {
    this.module = module;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CardInteractor get() {
    // The repository lookup runs before the module call, so a failure in the provider surfaces
    // before any interactor is built.
    return provideCardInteractor(module, cardRepositoryProvider.get());
  }

  public static DomainModule_ProvideCardInteractorFactory create(DomainModule module,
      Provider<CardRepository> cardRepositoryProvider) {
    return new DomainModule_ProvideCardInteractorFactory(module, cardRepositoryProvider);
  }

  /**
   * Works without a factory instance: given a module and a CardRepository it calls the module
   * directly, and checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static CardInteractor provideCardInteractor(DomainModule module,
      CardRepository cardRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideCardInteractor(cardRepository));
  }
}
