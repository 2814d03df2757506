/*
 * Sets the dataLoader field on an existing MhandWidgetProvider: injectMembers takes a loader from
 * its provider and passes it to the static injectDataLoader, which writes the field directly.
 */
package com.torvatec.widget.provider;

import com.torvatec.widget.viewmodel.MhandWidgetDataLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MhandWidgetProvider_MembersInjector implements MembersInjector<MhandWidgetProvider> {
  private final Provider<MhandWidgetDataLoader> dataLoaderProvider;

  public MhandWidgetProvider_MembersInjector(
      Provider<MhandWidgetDataLoader> dataLoaderProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
  }

  public static MembersInjector<MhandWidgetProvider> create(
      Provider<MhandWidgetDataLoader> dataLoaderProvider) {
    return new MhandWidgetProvider_MembersInjector(dataLoaderProvider);
  }

  @Override
  public void injectMembers(MhandWidgetProvider instance) {
    // The provider is read on each call, so a widget provider that is injected again gets whatever
    // loader the provider returns then.
    injectDataLoader(instance, dataLoaderProvider.get());
  }

  public static void injectDataLoader(MhandWidgetProvider instance,
      MhandWidgetDataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }
}
