/*
 * Writes the view model factory field of FeatureAnnouncementsActivity. Each injectMembers call
 * asks the provider for one factory and passes it to the static injectViewModelFactory. That
 * method assigns the field directly, so the activity must keep the field non-private.
 */
package com.vallelix.ui.activities.featureannouncements;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FeatureAnnouncementsActivity's view model factory.
 */
public final class FeatureAnnouncementsActivity_MembersInjector implements MembersInjector<FeatureAnnouncementsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FeatureAnnouncementsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only stores the provider. The factory is fetched only when injectMembers runs.
   */
  public static MembersInjector<FeatureAnnouncementsActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FeatureAnnouncementsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeatureAnnouncementsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FeatureAnnouncementsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
