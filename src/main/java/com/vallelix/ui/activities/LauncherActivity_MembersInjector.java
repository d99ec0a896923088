/*
 * Injects the four fields LauncherActivity uses for routing and logging. The constructor, or
 * create, stores the providers. injectMembers then reads each provider once and hands the value to
 * a static setter that assigns the field.
 */
package com.vallelix.ui.activities;

import com.vallelix.Environment;
import com.vallelix.service.NavigationService;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of LauncherActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * Only keeps the providers; values are requested later, in injectMembers.
   */
  public LauncherActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<NavigationService> navigationServiceProvider, Provider<Environment> environmentProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<LauncherActivity> create(Provider<AuthRepository> authRepositoryProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<NavigationService> navigationServiceProvider, Provider<Environment> environmentProvider) {
    // Static factory with the same arguments as the constructor, typed as the MembersInjector
    // interface.
    return new LauncherActivity_MembersInjector(authRepositoryProvider, sharedStorageUtilsProvider, navigationServiceProvider, environmentProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // One get per field on each injection, in declaration order, each value passed straight to its
    // static setter.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectEnvironment(instance, environmentProvider.get());
  }

  public static void injectAuthRepository(LauncherActivity instance, AuthRepository authRepository) {
    // The static setters assign without checks, so a null provider value lands in the field; each
    // can also be called alone to set one field.
    instance.authRepository = authRepository;
  }

  public static void injectSharedStorageUtils(LauncherActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectNavigationService(LauncherActivity instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static void injectEnvironment(LauncherActivity instance, Environment environment) {
    instance.environment = environment;
  }
}
