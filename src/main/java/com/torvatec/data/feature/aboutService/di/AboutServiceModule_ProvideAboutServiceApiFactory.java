/*
 * Supplies AboutServiceApi to the Dagger graph. get() takes a Retrofit from retrofitProvider on
 * every call and hands it, with the module, to the static provideAboutServiceApi. That method runs
 * the module's provider method and rejects a null result. create() is how component code builds
 * the factory, and code that already holds a Retrofit can call the static method directly.
 */
package com.torvatec.data.feature.aboutService.di;

import com.torvatec.data.feature.aboutService.datasource.AboutServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class AboutServiceModule_ProvideAboutServiceApiFactory implements Factory<AboutServiceApi> {
  private final AboutServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AboutServiceModule_ProvideAboutServiceApiFactory(AboutServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AboutServiceApi get() {
    // Retrofit is resolved at each get(), so whether calls share one instance depends on that
    // provider's scope.
    return provideAboutServiceApi(module, retrofitProvider.get());
  }

  public static AboutServiceModule_ProvideAboutServiceApiFactory create(AboutServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AboutServiceModule_ProvideAboutServiceApiFactory(module, retrofitProvider);
  }

  public static AboutServiceApi provideAboutServiceApi(AboutServiceModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutServiceApi(retrofit));
  }
}
