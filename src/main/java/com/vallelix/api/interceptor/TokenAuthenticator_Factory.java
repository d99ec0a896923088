/*
 * Builds TokenAuthenticator instances for Dagger in two steps. First the constructor receives
 * SharedStorageUtils, Context and Environment, fresh from their providers. Then
 * TokenAuthenticator_MembersInjector sets the AuthService as a Lazy. Keeping the AuthService lazy
 * means that building the authenticator does not itself ask the AuthService provider for a value.
 * newInstance() performs only the first step, so the setter is not called on objects it returns.
 */
package com.vallelix.api.interceptor;

import android.content.Context;

import com.vallelix.Environment;
import com.vallelix.api.AuthService;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<AuthService> authServiceProvider;

  
  public TokenAuthenticator_Factory(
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
  public TokenAuthenticator get() {

    TokenAuthenticator instance = new TokenAuthenticator(
        sharedStorageUtilsProvider.get(), contextProvider.get(), environmentProvider.get());
    // The injection has to follow construction because it targets the instance just built.
    // DoubleCheck.lazy wraps the provider so that repeated Lazy.get() calls share one AuthService.
    TokenAuthenticator_MembersInjector.injectSetAuthService(
        instance, DoubleCheck.lazy(authServiceProvider));
    return instance;
  }

  public static TokenAuthenticator_Factory create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Context> contextProvider,
      Provider<Environment> environmentProvider,
      Provider<AuthService> authServiceProvider) {
    return new TokenAuthenticator_Factory(
        sharedStorageUtilsProvider, contextProvider, environmentProvider, authServiceProvider);
  }

  public static TokenAuthenticator newInstance(
      SharedStorageUtils sharedStorageUtils,
      Context context,
      Environment environment) {
    return new TokenAuthenticator(
        sharedStorageUtils, context, environment);
  }
}
