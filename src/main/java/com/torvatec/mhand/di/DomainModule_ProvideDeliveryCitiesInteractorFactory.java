/*
 * Produces a DeliveryCityInteractor, singular in type although the factory and module method use
 * the plural name: get() resolves a DeliveryCityRepository, and the static
 * provideDeliveryCitiesInteractor passes it to the module.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.deliveryCity.interactor.DeliveryCityInteractor;
import com.torvatec.domain.feature.deliveryCity.repository.DeliveryCityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeliveryCitiesInteractorFactory implements Factory<DeliveryCityInteractor> {
  private final DomainModule module;

  private final Provider<DeliveryCityRepository> deliveryCityRepositoryProvider;

  /**
   * The provider is stored, not called, so repository creation waits until get().
   */
  public DomainModule_ProvideDeliveryCitiesInteractorFactory(DomainModule module,
      Provider<DeliveryCityRepository> deliveryCityRepositoryProvider) {
    this.module = module;
    this.deliveryCityRepositoryProvider = deliveryCityRepositoryProvider;
  }

  @Override
  public DeliveryCityInteractor get() {
    return provideDeliveryCitiesInteractor(module, deliveryCityRepositoryProvider.get());
  }

  public static DomainModule_ProvideDeliveryCitiesInteractorFactory create(DomainModule module,
      Provider<DeliveryCityRepository> deliveryCityRepositoryProvider) {
    return new DomainModule_ProvideDeliveryCitiesInteractorFactory(module, deliveryCityRepositoryProvider);
  }

  public static DeliveryCityInteractor provideDeliveryCitiesInteractor(DomainModule module,
      DeliveryCityRepository deliveryCityRepository) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideDeliveryCitiesInteractor(deliveryCityRepository));
  }
}
