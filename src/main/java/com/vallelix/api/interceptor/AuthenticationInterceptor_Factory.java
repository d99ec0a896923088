/*
 * Builds AuthenticationInterceptor instances for Dagger. Each get() asks the SharedStorageUtils,
 * Context and Environment providers for values and passes them to the constructor. It then hands
 * the AuthService to a member setter as a Lazy wrapper instead of passing it directly. create()
 * wraps the four providers in a factory. newInstance() builds the interceptor from ready values
 * and never calls the AuthService setter, so a caller using it must inject that service
 * separately.
 */
package com.vallelix.api.interceptor;

import android.content.Context;

import com.vallelix.Environment;
import com.vallelix.api.AuthService;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<AuthService> authServiceProvider;

  
  public AuthenticationInterceptor_Factory(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Context> contextProvider,
      Provider<Environment> environmentProvider,
      Provider<AuthService> authServiceProvider) {

    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
    this.authServiceProvider = authServiceProvider;
  }

  
  @Override
  public AuthenticationInterceptor get() {

    AuthenticationInterceptor instance = new AuthenticationInterceptor(
        sharedStorageUtilsProvider.get(), contextProvider.get(), environmentProvider.get());
    // The AuthService arrives as a DoubleCheck Lazy, so its provider is asked at most once, on the
    // first Lazy.get(), and not while the interceptor is being built.
    AuthenticationInterceptor_MembersInjector.injectSetAuthService(
        instance, DoubleCheck.lazy(authServiceProvider));
    return instance;
    
  }

  public static AuthenticationInterceptor_Factory create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Context> contextProvider,
      Provider<Environment> environmentProvider,
      Provider<AuthService> authServiceProvider) {
    return new AuthenticationInterceptor_Factory(
        sharedStorageUtilsProvider, contextProvider, environmentProvider, authServiceProvider);
  }

  public static AuthenticationInterceptor newInstance(
      SharedStorageUtils sharedStorageUtils,
      Context context,
      Environment environment) {
    return new AuthenticationInterceptor(
        sharedStorageUtils, context, environment);
  }
}
