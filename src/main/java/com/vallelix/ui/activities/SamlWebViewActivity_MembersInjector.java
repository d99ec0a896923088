/*
 * Supplies SamlWebViewActivity with SharedStorageUtils and a PushRegistrar through Dagger's
 * MembersInjector contract. The constructor and create keep the two Providers. injectMembers asks
 * each Provider for a value and passes it to a static setter. The setter writes straight into the
 * activity's field, which is why those fields cannot be private.
 */
package com.vallelix.ui.activities;

import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SamlWebViewActivity's injected fields.
 */
public final class SamlWebViewActivity_MembersInjector implements MembersInjector<SamlWebViewActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<PushRegistrar> pushRegistrarProvider;

  public SamlWebViewActivity_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<PushRegistrar> pushRegistrarProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.pushRegistrarProvider = pushRegistrarProvider;
  }

  public static MembersInjector<SamlWebViewActivity> create(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<PushRegistrar> pushRegistrarProvider) {
    return new SamlWebViewActivity_MembersInjector(sharedStorageUtilsProvider, pushRegistrarProvider);
  }

  @Override
  public void injectMembers(SamlWebViewActivity instance) {
    // get runs once per injectMembers call, so each activity injected by this injector receives
    // whatever its own call returned.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectPushRegistrar(instance, pushRegistrarProvider.get());
  }

  public static void injectSharedStorageUtils(SamlWebViewActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectPushRegistrar(SamlWebViewActivity instance, PushRegistrar pushRegistrar) {
    instance.pushRegistrar = pushRegistrar;
  }
}
