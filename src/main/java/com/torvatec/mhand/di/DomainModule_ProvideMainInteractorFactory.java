/*
 * Builds the HomeInteractor, which this factory and the module method call the main interactor,
 * from four repositories: home, profile, card and product. get() resolves each from its own
 * provider and passes them to DomainModule.provideMainInteractor through the static helper, which
 * rejects a null result. The card and product repositories are the same types that the card and
 * catalog factories request.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.card.repository.CardRepository;
import com.torvatec.domain.feature.home.interactor.HomeInteractor;
import com.torvatec.domain.feature.home.repository.HomeRepository;
import com.torvatec.domain.feature.product.repository.ProductRepository;
import com.torvatec.domain.feature.profile.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMainInteractorFactory implements Factory<HomeInteractor> {
  private final DomainModule module;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public DomainModule_ProvideMainInteractorFactory(DomainModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public HomeInteractor get() {
    // Arguments are evaluated left to right, so the providers run in the order home, profile,
    // card, product. If one throws, the providers after it are skipped and the module is never
    // reached.
    return provideMainInteractor(module, homeRepositoryProvider.get(), profileRepositoryProvider.get(), cardRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static DomainModule_ProvideMainInteractorFactory create(DomainModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new DomainModule_ProvideMainInteractorFactory(module, homeRepositoryProvider, profileRepositoryProvider, cardRepositoryProvider, productRepositoryProvider);
  }

  /**
   * The four parameters are distinct types, so a reordering mistake is caught at compile time; the
   * order must still mirror the module method's parameter list.
   */
  public static HomeInteractor provideMainInteractor(DomainModule module,
      HomeRepository homeRepository, ProfileRepository profileRepository,
      CardRepository cardRepository, ProductRepository productRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideMainInteractor(homeRepository, profileRepository, cardRepository, productRepository));
  }
}
