/*
 * Declares one method that injects dependencies into an App instance; SingletonC implements it.
 */
package com.torvatec.mhand.core;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
