/*
 * Builds the IDBHandler through AppModule.provideIDbHandler and passes it the
 * LocalFeatureToggleRepository that its Provider returns at that moment. get() stores nothing, so
 * whether two calls share a handler depends on the module and on whatever wraps this factory. A
 * null handler fails with a NullPointerException before it reaches any injection target.
 */
package com.vallelix.dagger.modules;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new handler; the feature toggle read at that moment decides whether it is the
 * cached one.
 */
public final class AppModule_ProvideIDbHandlerFactory implements Factory<IDBHandler> {
  private final AppModule module;

  private final Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  public AppModule_ProvideIDbHandlerFactory(AppModule module,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider) {
    this.module = module;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
  }

  @Override
  public IDBHandler get() {
    // The repository is fetched before the module runs, so if its Provider throws, no handler is
    // built.
    return provideIDbHandler(module, localFeatureToggleRepositoryProvider.get());
  }

  public static AppModule_ProvideIDbHandlerFactory create(AppModule module,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider) {
    return new AppModule_ProvideIDbHandlerFactory(module, localFeatureToggleRepositoryProvider);
  }

  public static IDBHandler provideIDbHandler(AppModule instance, LocalFeatureToggleRepository localFeatureToggleRepository) {
    return Preconditions.checkNotNull(instance.provideIDbHandler(localFeatureToggleRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
