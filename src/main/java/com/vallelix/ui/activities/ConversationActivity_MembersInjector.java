/*
 * Fills the three injectable fields of ConversationActivity (its ReactInstanceManager,
 * ViewModelProvider.Factory and Logger) from Dagger Providers held since construction. create and
 * the constructor only store the providers, and nothing is fetched until injectMembers runs.
 * injectMembers calls get() on each provider once per call and hands the result to the matching
 * static inject method. Those static methods write the field directly, so they can also be called
 * alone with a ready value, and the fields they set must stay reachable from this package under
 * these names.
 */
package com.vallelix.ui.activities;

import androidx.lifecycle.ViewModelProvider;
import com.facebook.react.ReactInstanceManager;
import com.vallelix.util.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Logger> loggerProvider;

  public ConversationActivity_MembersInjector(Provider<ReactInstanceManager> reactInstanceManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Logger> loggerProvider) {
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ConversationActivity> create(Provider<ReactInstanceManager> reactInstanceManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Logger> loggerProvider) {
    return new ConversationActivity_MembersInjector(reactInstanceManagerProvider, viewModelFactoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    // The fields are filled in this order, each get() right before its assignment, so a provider
    // that throws leaves the fields after it unset.
    injectReactInstanceManager(instance, reactInstanceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectReactInstanceManager(ConversationActivity instance, ReactInstanceManager reactInstanceManager) {
    instance.reactInstanceManager = reactInstanceManager;
  }

  public static void injectViewModelFactory(ConversationActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogger(ConversationActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
