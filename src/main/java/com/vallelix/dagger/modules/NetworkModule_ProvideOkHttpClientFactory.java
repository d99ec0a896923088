/*
 * Supplies an OkHttpClient that the module assembles from a default-header interceptor, an
 * authentication interceptor, a locale interceptor, a response interceptor, a token authenticator
 * and a cookie-jar container. The factory stores the module and one provider per collaborator, set
 * once through the constructor or create(). Each get() asks all six providers and passes their
 * values to the static provideOkHttpClient, which calls the module and rejects null. How each
 * collaborator is attached to the client is decided inside the module's method, not here.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.VallelixCookieJarContainer;
import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.interceptor.DefaultHeaderInterceptor;
import com.vallelix.api.interceptor.LocaleInterceptor;
import com.vallelix.api.interceptor.ResponseInterceptor;
import com.vallelix.api.interceptor.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Each get() asks every provider again and builds a new client; the component caches it so every
 * call shares one.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Providers are kept instead of instances, so each collaborator is resolved only when get() runs
   * and is requested again on every call.
   */
  private final Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<LocaleInterceptor> localeInterceptorProvider;

  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<VallelixCookieJarContainer> cookieJarContainerProvider;

  /**
   * All seven parameters have distinct types, so passing arguments in the wrong position here, in
   * create() or in get() is caught by the compiler.
   */
  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<VallelixCookieJarContainer> cookieJarContainerProvider) {
    this.module = module;
    this.defaultHeaderInterceptorProvider = defaultHeaderInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.localeInterceptorProvider = localeInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.cookieJarContainerProvider = cookieJarContainerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the default-header provider is asked first and the
    // cookie-jar provider last. A provider that throws stops the build before the module runs.
    // Nothing is cached, so two get() calls make two module calls and can produce two clients.
    return provideOkHttpClient(module, defaultHeaderInterceptorProvider.get(), authenticationInterceptorProvider.get(), localeInterceptorProvider.get(), responseInterceptorProvider.get(), tokenAuthenticatorProvider.get(), cookieJarContainerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<VallelixCookieJarContainer> cookieJarContainerProvider) {
    // create() only forwards to the constructor with the same arguments in the same order.
    return new NetworkModule_ProvideOkHttpClientFactory(module, defaultHeaderInterceptorProvider, authenticationInterceptorProvider, localeInterceptorProvider, responseInterceptorProvider, tokenAuthenticatorProvider, cookieJarContainerProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, DefaultHeaderInterceptor defaultHeaderInterceptor, AuthenticationInterceptor authenticationInterceptor, LocaleInterceptor localeInterceptor, ResponseInterceptor responseInterceptor, TokenAuthenticator tokenAuthenticator, VallelixCookieJarContainer cookieJarContainer) {
    // Being static, this lets a caller that already holds the module and all six collaborators
    // build a client without a factory. A null return throws NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(defaultHeaderInterceptor, authenticationInterceptor, localeInterceptor, responseInterceptor, tokenAuthenticator, cookieJarContainer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
