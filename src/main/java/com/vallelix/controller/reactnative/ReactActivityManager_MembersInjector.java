/*
 * Sets ReactActivityManager's fields through Dagger, keeping one Provider per injected field. In
 * injectMembers it fetches a SharedStorageUtils and a NavigationService and writes them straight
 * into the instance's package-visible fields. The static inject methods set one field from a value
 * the caller already holds, with no injector needed.
 */
package com.vallelix.controller.reactnative;

import com.vallelix.service.NavigationService;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReactActivityManager's injected fields; its constructor asks the app component for them.
 */
public final class ReactActivityManager_MembersInjector implements MembersInjector<ReactActivityManager> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public ReactActivityManager_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<ReactActivityManager> create(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new ReactActivityManager_MembersInjector(sharedStorageUtilsProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(ReactActivityManager instance) {
    // Each get() runs on every injection, so the providers' scopes decide whether instances are
    // shared. The fields are set in declaration order.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
  }

  public static void injectSharedStorageUtils(ReactActivityManager instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  /**
   * This is a plain field write, so the field must be visible from this package.
   */
  public static void injectNavigationService(ReactActivityManager instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }
}
