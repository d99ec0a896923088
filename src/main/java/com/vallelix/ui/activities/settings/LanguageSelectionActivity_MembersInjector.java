/*
 * Sets the gson field of a LanguageSelectionActivity from the provider given at construction. Each
 * injectMembers call fetches a value from that provider and passes it to the static injectGson.
 */
package com.vallelix.ui.activities.settings;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger-style members injector for LanguageSelectionActivity: it sets gson directly, so that field must stay
 * accessible from this package.
 */
public final class LanguageSelectionActivity_MembersInjector implements MembersInjector<LanguageSelectionActivity> {
  private final Provider<Gson> gsonProvider;

  public LanguageSelectionActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  /**
   * Equivalent to the constructor. The provider is asked for a value only in injectMembers.
   */
  public static MembersInjector<LanguageSelectionActivity> create(Provider<Gson> gsonProvider) {
    return new LanguageSelectionActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(LanguageSelectionActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
