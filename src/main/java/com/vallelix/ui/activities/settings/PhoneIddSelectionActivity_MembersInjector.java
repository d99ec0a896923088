/*
 * Sets the gson field of a PhoneIddSelectionActivity from the provider passed in at construction.
 * Each injectMembers call fetches a value from that provider and passes it to the static
 * injectGson.
 */
package com.vallelix.ui.activities.settings;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for PhoneIddSelectionActivity: it sets gson directly, so that field must stay
 * accessible from this package.
 */
public final class PhoneIddSelectionActivity_MembersInjector implements MembersInjector<PhoneIddSelectionActivity> {
  private final Provider<Gson> gsonProvider;

  public PhoneIddSelectionActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  /**
   * Equivalent to the constructor. Nothing is fetched from the provider until injectMembers runs.
   */
  public static MembersInjector<PhoneIddSelectionActivity> create(Provider<Gson> gsonProvider) {
    return new PhoneIddSelectionActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(PhoneIddSelectionActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(PhoneIddSelectionActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
