/*
 * Dagger factory for the module's OkHttpClient binding, which depends on both interceptors. Each
 * get() resolves the auth interceptor first, then the dev-mode interceptor, and passes them with
 * the module to provideOkHttpClient. checkNotNullFromProvides then turns a null client into a
 * NullPointerException.
 */
package com.torvatec.data.network.di;

import com.torvatec.data.network.interceptor.AuthInterceptor;
import com.torvatec.data.network.interceptor.DevModeInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the shared OkHttpClient from the auth and dev-mode interceptors.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Like the auth provider, this is resolved only inside get().
   */
  private final Provider<DevModeInterceptor> devModeInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<AuthInterceptor> authInterceptorProvider, Provider<DevModeInterceptor> devModeInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.devModeInterceptorProvider = devModeInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptors go in the module method's order, auth then dev-mode. Their types differ, so
    // swapping them would not compile.
    return provideOkHttpClient(module, authInterceptorProvider.get(), devModeInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<AuthInterceptor> authInterceptorProvider, Provider<DevModeInterceptor> devModeInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, authInterceptorProvider, devModeInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, AuthInterceptor authInterceptor, DevModeInterceptor devModeInterceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(authInterceptor, devModeInterceptor));
  }
}
