/*
 * Gives WebAppActivity the AppRepository that signAndLoad uses to get the app's URL and signed
 * request. The Provider is kept from construction and asked once per injectMembers call. Its value
 * is assigned through injectRepository, which can also set a repository directly.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.app.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of WebAppActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class WebAppActivity_MembersInjector implements MembersInjector<WebAppActivity> {
  private final Provider<AppRepository> repositoryProvider;

  public WebAppActivity_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WebAppActivity> create(Provider<AppRepository> repositoryProvider) {
    return new WebAppActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WebAppActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(WebAppActivity instance, AppRepository repository) {
    instance.repository = repository;
  }
}
