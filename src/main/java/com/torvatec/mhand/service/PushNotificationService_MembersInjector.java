/*
 * Fills the notificationRepository field of an existing PushNotificationService: injectMembers
 * reads the repository from its provider and passes it to the static injectNotificationRepository,
 * which assigns the field directly.
 */
package com.torvatec.mhand.service;

import com.torvatec.domain.feature.notification.repository.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public PushNotificationService_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new PushNotificationService_MembersInjector(notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    // The provider is read on every call, so injecting the same service twice replaces the field
    // with whatever the provider returns the second time.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  public static void injectNotificationRepository(PushNotificationService instance,
      NotificationRepository notificationRepository) {
    // The field is written directly from this class, so it cannot be private, and any earlier
    // value is overwritten.
    instance.notificationRepository = notificationRepository;
  }
}
