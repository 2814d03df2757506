/*
 * Creates NotificationInteractor instances: get() pulls a NotificationRepository from its provider
 * and passes it to the static provideNotificationInteractor, which calls DomainModule and throws
 * NullPointerException if the module returns null.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.notification.interactor.NotificationInteractor;
import com.torvatec.domain.feature.notification.repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNotificationInteractorFactory implements Factory<NotificationInteractor> {
  private final DomainModule module;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The constructor and create only store references; no repository is built until get() is
   * invoked.
   */
  public DomainModule_ProvideNotificationInteractorFactory(DomainModule module,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationInteractor get() {
    // Nothing is memoized, so each get() goes through the provider and the module again and may
    // yield a new interactor.
    return provideNotificationInteractor(module, notificationRepositoryProvider.get());
  }

  public static DomainModule_ProvideNotificationInteractorFactory create(DomainModule module,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new DomainModule_ProvideNotificationInteractorFactory(module, notificationRepositoryProvider);
  }

  public static NotificationInteractor provideNotificationInteractor(DomainModule module,
      NotificationRepository notificationRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationInteractor(notificationRepository));
  }
}
