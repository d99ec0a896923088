/*
 * Supplies an Environment by giving an EnvironmentRepository from its provider to the module's
 * provideEnvironment. get() fetches a repository on each call and delegates to the static method.
 * That method can also be used without a factory instance and fails at once on null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.Environment;
import com.vallelix.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() reads the environment from the repository again; the component caches the first one.
 */
public final class NetworkModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final NetworkModule module;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  public NetworkModule_ProvideEnvironmentFactory(NetworkModule module,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    this.module = module;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public Environment get() {
    // No result is kept here, so repeated get() calls repeat both the repository lookup and the
    // module call.
    return provideEnvironment(module, environmentRepositoryProvider.get());
  }

  public static NetworkModule_ProvideEnvironmentFactory create(NetworkModule module,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    return new NetworkModule_ProvideEnvironmentFactory(module, environmentRepositoryProvider);
  }

  public static Environment provideEnvironment(NetworkModule instance, EnvironmentRepository environmentRepository) {
    // If the module yields null, NullPointerException is thrown with the quoted message.
    return Preconditions.checkNotNull(instance.provideEnvironment(environmentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
