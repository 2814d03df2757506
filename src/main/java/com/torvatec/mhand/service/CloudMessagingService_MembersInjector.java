/*
 * Fills the notificationRepository field of an existing CloudMessagingService from a Provider,
 * rather than through a constructor. create wraps the provider in an injector, and injectMembers
 * resolves one repository per call and hands it to the static setter.
 */
package com.torvatec.mhand.service;

import com.torvatec.domain.repository.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public CloudMessagingService_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<CloudMessagingService> create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new CloudMessagingService_MembersInjector(notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(CloudMessagingService instance) {
    // The provider is asked again on every call, so whether two services share one repository
    // depends on the provider's scope.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  public static void injectNotificationRepository(CloudMessagingService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
