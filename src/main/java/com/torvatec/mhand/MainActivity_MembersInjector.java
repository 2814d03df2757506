/*
 * Assigns MainActivity's two injected fields from providers. injectMembers() asks each provider
 * for an instance and passes it to a static setter, and other code can call those setters to set
 * one field alone.
 */
package com.torvatec.mhand;

import com.torvatec.domain.feature.notification.repository.NotificationRepository;
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of an activity the system created. The direct assignments only compile while
 * the fields stay non-private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held instead of instances, so nothing is resolved until injectMembers() runs.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SnackbarItemHost> snackbarItemHostProvider;

  public MainActivity_MembersInjector(Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.snackbarItemHostProvider = snackbarItemHostProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    return new MainActivity_MembersInjector(notificationRepositoryProvider, snackbarItemHostProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injectMembers() call calls get() again, so whether the activity receives a fresh or a
    // shared object depends on the scope of that binding.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectSnackbarItemHost(instance, snackbarItemHostProvider.get());
  }

  public static void injectNotificationRepository(MainActivity instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectSnackbarItemHost(MainActivity instance,
      SnackbarItemHost snackbarItemHost) {
    instance.snackbarItemHost = snackbarItemHost;
  }
}
