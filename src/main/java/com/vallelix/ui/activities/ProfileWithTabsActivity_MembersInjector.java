/*
 * Sets the gson field of a ProfileWithTabsActivity from one Provider. injectMembers asks the
 * Provider for a Gson on every call, and the static injectGson writes the field directly, so it
 * can also be used alone.
 */
package com.vallelix.ui.activities;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileWithTabsActivity_MembersInjector implements MembersInjector<ProfileWithTabsActivity> {
  private final Provider<Gson> gsonProvider;

  public ProfileWithTabsActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ProfileWithTabsActivity> create(Provider<Gson> gsonProvider) {
    return new ProfileWithTabsActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ProfileWithTabsActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ProfileWithTabsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
