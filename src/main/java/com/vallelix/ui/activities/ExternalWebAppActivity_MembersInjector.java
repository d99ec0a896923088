/*
 * Fills ExternalWebAppActivity's getNetworkUseCase, which its onCreate reads to title the screen.
 * injectMembers calls get() on the stored provider every time it runs and hands the result to the
 * static injectGetNetworkUseCase, which can also be called alone with a ready use case.
 */
package com.vallelix.ui.activities;

import com.vallelix.usecase.GetNetworkUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of ExternalWebAppActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class ExternalWebAppActivity_MembersInjector implements MembersInjector<ExternalWebAppActivity> {
  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  public ExternalWebAppActivity_MembersInjector(Provider<GetNetworkUseCase> getNetworkUseCaseProvider) {
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
  }

  public static MembersInjector<ExternalWebAppActivity> create(Provider<GetNetworkUseCase> getNetworkUseCaseProvider) {
    return new ExternalWebAppActivity_MembersInjector(getNetworkUseCaseProvider);
  }

  @Override
  public void injectMembers(ExternalWebAppActivity instance) {
    injectGetNetworkUseCase(instance, getNetworkUseCaseProvider.get());
  }

  public static void injectGetNetworkUseCase(ExternalWebAppActivity instance, GetNetworkUseCase getNetworkUseCase) {
    instance.getNetworkUseCase = getNetworkUseCase;
  }
}
