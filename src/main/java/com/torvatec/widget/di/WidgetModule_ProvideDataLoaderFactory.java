/*
 * Supplies a MhandWidgetDataLoader by delegating to WidgetModule.provideDataLoader. get() resolves
 * the card and auth repositories from their providers and passes them, with the stored module
 * instance, to the static provideDataLoader. That method calls the module method and rejects a
 * null result. The module object is kept because provideDataLoader is an instance method on it.
 */
package com.torvatec.widget.di;

import com.torvatec.domain.feature.auth.repository.AuthRepository;
import com.torvatec.domain.feature.card.repository.CardRepository;
import com.torvatec.widget.viewmodel.MhandWidgetDataLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WidgetModule_ProvideDataLoaderFactory implements Factory<MhandWidgetDataLoader> {
  private final WidgetModule module;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public WidgetModule_ProvideDataLoaderFactory(WidgetModule module,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MhandWidgetDataLoader get() {
    // Both repositories are fetched on each call, card first and then auth, and the module method
    // runs again each time; nothing is cached here.
    return provideDataLoader(module, cardRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static WidgetModule_ProvideDataLoaderFactory create(WidgetModule module,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new WidgetModule_ProvideDataLoaderFactory(module, cardRepositoryProvider, authRepositoryProvider);
  }

  public static MhandWidgetDataLoader provideDataLoader(WidgetModule instance,
      CardRepository cardRepository, AuthRepository authRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so this path never hands
    // out a null loader.
    return Preconditions.checkNotNullFromProvides(instance.provideDataLoader(cardRepository, authRepository));
  }
}
