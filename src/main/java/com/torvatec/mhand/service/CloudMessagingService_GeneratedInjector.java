/*
 * Declares the single method that injects dependencies into a CloudMessagingService.
 */
package com.torvatec.mhand.service;

public interface CloudMessagingService_GeneratedInjector {
  void injectCloudMessagingService(CloudMessagingService cloudMessagingService);
}
