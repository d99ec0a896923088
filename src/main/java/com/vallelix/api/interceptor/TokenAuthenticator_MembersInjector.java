/*
 * Dagger hands a newly built TokenAuthenticator to injectMembers, which wraps the AuthService
 * provider in a Lazy and passes it to the static injectSetAuthService, which calls the setter.
 * create is the factory that builds this injector.
 */
package com.vallelix.api.interceptor;

import com.vallelix.api.AuthService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Calls TokenAuthenticator's AuthService setter with a lazy view of the provider, so the service
 * is only built on the first 401.
 */
public final class TokenAuthenticator_MembersInjector implements MembersInjector<TokenAuthenticator> {
  private final Provider<AuthService> authServiceProvider;

  public TokenAuthenticator_MembersInjector(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<TokenAuthenticator> create(
      Provider<AuthService> authServiceProvider) {
    return new TokenAuthenticator_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(TokenAuthenticator instance) {
    // DoubleCheck.lazy calls the provider at most once and returns that same AuthService on every
    // later get().
    injectSetAuthService(instance, DoubleCheck.lazy(authServiceProvider));
  }

  public static void injectSetAuthService(TokenAuthenticator instance,
      Lazy<AuthService> authService) {
    instance.setAuthService(authService);
  }
}
