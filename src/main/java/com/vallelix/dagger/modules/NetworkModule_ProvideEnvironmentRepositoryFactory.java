/*
 * Supplies an EnvironmentRepository that the module builds from SharedPreferences. The factory
 * keeps the module and a SharedPreferences provider. get() obtains the preferences and delegates
 * to the static provideEnvironmentRepository, which calls the module and checks the result for
 * null.
 */
package com.vallelix.dagger.modules;

import android.content.SharedPreferences;

import com.vallelix.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModule.provideEnvironmentRepository.
 */
public final class NetworkModule_ProvideEnvironmentRepositoryFactory implements Factory<EnvironmentRepository> {
  private final NetworkModule module;

  /**
   * The SharedPreferences passed to the module come from here, and this provider is asked again on
   * every get().
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideEnvironmentRepositoryFactory(NetworkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EnvironmentRepository get() {
    // Each call produces a fresh module call, so any sharing of the repository has to come from
    // outside this factory.
    return provideEnvironmentRepository(module, sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideEnvironmentRepositoryFactory create(NetworkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideEnvironmentRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static EnvironmentRepository provideEnvironmentRepository(NetworkModule instance, SharedPreferences sharedPreferences) {
    // A null repository throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(instance.provideEnvironmentRepository(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
