/*
 * Dagger members injector for SelectNetworkActivity. It keeps one Provider for each injected
 * field, and injectMembers takes a value from each provider and writes it straight into the
 * activity's presenter, navigationService, sharedStorageUtils and logger fields. Each static
 * inject method is a single assignment, so it can also be called on its own with a value already
 * in hand.
 */
package com.vallelix.ui.activities;

import com.vallelix.service.NavigationService;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectNetworkActivity_MembersInjector implements MembersInjector<SelectNetworkActivity> {
  private final Provider<SelectNetworkPresenter> presenterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Logger> loggerProvider;

  public SelectNetworkActivity_MembersInjector(Provider<SelectNetworkPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider) {  
    this.presenterProvider = presenterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the four providers in the same order.
   */
  public static MembersInjector<SelectNetworkActivity> create(Provider<SelectNetworkPresenter> presenterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Logger> loggerProvider) {  
      return new SelectNetworkActivity_MembersInjector(presenterProvider, navigationServiceProvider, sharedStorageUtilsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SelectNetworkActivity instance) {  
    injectPresenter(instance, presenterProvider.get());
    injectNavigationService(instance, navigationServiceProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectLogger(instance, loggerProvider.get());
  } 
  
  /**
   * The field is assigned directly, so it must be accessible from this package.
   */
  public static void injectPresenter(SelectNetworkActivity instance, SelectNetworkPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigationService(SelectNetworkActivity instance, NavigationService navigationService) {
    instance.navigationService = navigationService;
  }

  public static void injectSharedStorageUtils(SelectNetworkActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectLogger(SelectNetworkActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
