/*
 * Supplies a Retrofit that the module builds from an OkHttpClient, a Gson and an Environment
 * through provideRetrofitRx. The module and the three providers are fixed at construction. get()
 * resolves the providers and delegates to the static method, which invokes the module and refuses
 * null.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Each get() builds a new Retrofit; the component caches it so the Rx services share one.
 */
public final class NetworkModule_ProvideRetrofitRxFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Each get() asks this provider for the client the Retrofit will use, so which client is used
   * depends on the provider at call time.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvideRetrofitRxFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Retrofit get() {
    // Evaluation order is client, then Gson, then environment. A provider that throws stops the
    // build before the module is called, and two calls give two module calls.
    return provideRetrofitRx(module, okHttpClientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideRetrofitRxFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideRetrofitRxFactory(module, okHttpClientProvider, gsonProvider, environmentProvider);
  }

  public static Retrofit provideRetrofitRx(NetworkModule instance, OkHttpClient okHttpClient, Gson gson, Environment environment) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideRetrofitRx(okHttpClient, gson, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
