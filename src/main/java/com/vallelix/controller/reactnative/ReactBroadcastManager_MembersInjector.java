/*
 * Lets Dagger fill ReactBroadcastManager's field. It keeps a Provider of SharedStorageUtils, and
 * injectMembers assigns the provided value to the instance's package-visible field. The static
 * injectSharedStorageUtils makes the same assignment with a value the caller supplies.
 */
package com.vallelix.controller.reactnative;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReactBroadcastManager's SharedStorageUtils; its constructor asks the app component for it.
 */
public final class ReactBroadcastManager_MembersInjector implements MembersInjector<ReactBroadcastManager> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public ReactBroadcastManager_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<ReactBroadcastManager> create(Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ReactBroadcastManager_MembersInjector(sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(ReactBroadcastManager instance) {
    // Each injection calls get() afresh, and the provider's scope decides whether instances are
    // shared.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectSharedStorageUtils(ReactBroadcastManager instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
