/*
 * Fills three fields of a LoginActivity: injectMembers asks each Provider for one value per call,
 * in the order use case, storage, analytics, and hands each value to the matching static inject
 * method. Those static methods write the field directly, so any one of them can also be called on
 * its own to set or replace a single field.
 */
package com.vallelix.ui.activities;

import com.vallelix.usecase.LoginUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of LoginActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public LoginActivity_MembersInjector(Provider<LoginUseCase> loginUseCaseProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  /**
   * The Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<LoginActivity> create(Provider<LoginUseCase> loginUseCaseProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new LoginActivity_MembersInjector(loginUseCaseProvider, sharedStorageUtilsProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get() is called on every injectMembers call, so whether two activities share one instance
    // depends on the Provider, not on this class.
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static void injectLoginUseCase(LoginActivity instance, LoginUseCase loginUseCase) {
    // Plain field write with no null check, so a null value leaves the field null.
    instance.loginUseCase = loginUseCase;
  }

  public static void injectSharedStorageUtils(LoginActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAnalyticsWrapper(LoginActivity instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
