/*
 * Supplies a NewsInteractor for dependency injection. get pulls a NewsRepository from its provider
 * and hands it to the module's provideOtherInteractor through the static helper, which rejects a
 * null result. The constructor and create only store the module and the provider, so no repository
 * is fetched until get is called.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.news.interactor.NewsInteractor;
import com.torvatec.domain.feature.news.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOtherInteractorFactory implements Factory<NewsInteractor> {
  private final DomainModule module;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public DomainModule_ProvideOtherInteractorFactory(DomainModule module,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.module = module;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsInteractor get() {
    return provideOtherInteractor(module, newsRepositoryProvider.get());
  }

  public static DomainModule_ProvideOtherInteractorFactory create(DomainModule module,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new DomainModule_ProvideOtherInteractorFactory(module, newsRepositoryProvider);
  }

  public static NewsInteractor provideOtherInteractor(DomainModule instance,
      NewsRepository newsRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherInteractor(newsRepository));
  }
}
