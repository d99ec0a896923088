/*
 * Hands AuthenticationInterceptor its AuthService after the interceptor exists, which breaks the
 * cycle between the interceptor and the client that AuthService is built on.
 */
package com.vallelix.api.interceptor;

import com.vallelix.api.AuthService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Calls AuthenticationInterceptor's AuthService setter with a lazy view of the provider, so the
 * service is only built on the first request that needs a token refresh.
 */
public final class AuthenticationInterceptor_MembersInjector implements MembersInjector<AuthenticationInterceptor> {
  private final Provider<AuthService> authServiceProvider;

  public AuthenticationInterceptor_MembersInjector(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Factory used when wiring the graph; it only stores the provider.
   */
  public static MembersInjector<AuthenticationInterceptor> create(
      Provider<AuthService> authServiceProvider) {
    return new AuthenticationInterceptor_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationInterceptor instance) {
    // DoubleCheck.lazy memoizes the first provider result, so every refresh uses the same
    // AuthService and the provider is not called during construction.
    injectSetAuthService(instance, DoubleCheck.lazy(authServiceProvider));
  }

  public static void injectSetAuthService(AuthenticationInterceptor instance,
      Lazy<AuthService> authService) {
    instance.setAuthService(authService);
  }
}
