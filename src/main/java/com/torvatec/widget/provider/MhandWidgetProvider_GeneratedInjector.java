/*
 * Declares the hook that fills an MhandWidgetProvider's dependencies.
 */
package com.torvatec.widget.provider;

public interface MhandWidgetProvider_GeneratedInjector {
  void injectMhandWidgetProvider(MhandWidgetProvider mhandWidgetProvider);
}
