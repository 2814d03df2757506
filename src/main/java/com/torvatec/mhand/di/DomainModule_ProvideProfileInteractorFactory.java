/*
 * Supplies a ProfileInteractor built from a profile repository and an address repository. get
 * fetches one instance from each stored provider. The static provideProfileInteractor then
 * delegates to the module and checks that the result is not null. The static helper can also be
 * called directly with ready repositories when no providers are at hand.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.address.repository.AddressRepository;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;
import com.torvatec.domain.feature.profile.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final DomainModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public DomainModule_ProvideProfileInteractorFactory(DomainModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // The profile repository is fetched before the address repository. They are passed by
    // position, matching the order of the module method's parameters.
    return provideProfileInteractor(module, profileRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  public static DomainModule_ProvideProfileInteractorFactory create(DomainModule module,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new DomainModule_ProvideProfileInteractorFactory(module, profileRepositoryProvider, addressRepositoryProvider);
  }

  public static ProfileInteractor provideProfileInteractor(DomainModule instance,
      ProfileRepository profileRepository, AddressRepository addressRepository) {
    // Throws instead of returning null if the module gives no interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor(profileRepository, addressRepository));
  }
}
