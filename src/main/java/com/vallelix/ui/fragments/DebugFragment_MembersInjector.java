/*
 * Sets the three injected fields of DebugFragment: the local feature toggle repository, the
 * feature toggle repository and the database handler. The providers passed to the constructor or
 * to create are kept, and on every injectMembers call each one is asked for a value, in field
 * order. Each static inject method writes one field and can be used on its own.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  // Source of repositoryLocal, typed as the local repository class and kept apart from the general
  // FeatureToggleRepository below.
  private final Provider<LocalFeatureToggleRepository> repositoryLocalProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public DebugFragment_MembersInjector(Provider<LocalFeatureToggleRepository> repositoryLocalProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.repositoryLocalProvider = repositoryLocalProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  public static MembersInjector<DebugFragment> create(Provider<LocalFeatureToggleRepository> repositoryLocalProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new DebugFragment_MembersInjector(repositoryLocalProvider, featureToggleRepositoryProvider, dbHandlerProvider);
  }

  @Override
  public void injectMembers(DebugFragment instance) {
    // The three writes are independent, since none of them reads another field, so their order
    // carries no rule.
    injectRepositoryLocal(instance, repositoryLocalProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectDbHandler(instance, dbHandlerProvider.get());
  }

  public static void injectRepositoryLocal(DebugFragment instance, LocalFeatureToggleRepository repositoryLocal) {
    instance.repositoryLocal = repositoryLocal;
  }

  public static void injectFeatureToggleRepository(DebugFragment instance, FeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  // Writes the field directly, so DebugFragment's dbHandler must be visible within this package.
  public static void injectDbHandler(DebugFragment instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }
}
