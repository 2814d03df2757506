/*
 * Declares the hook that fills a PushNotificationService's dependencies.
 */
package com.torvatec.mhand.service;

public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}
