/*
 * Builds GetAlertsUseCase for Dagger from an AlertRepository provider. get builds a new use case
 * on each call, while create and newInstance cover the provider-based and direct paths.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertsUseCase_Factory implements Factory<GetAlertsUseCase> {
  private final Provider<AlertRepository> repositoryProvider;

  public GetAlertsUseCase_Factory(Provider<AlertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAlertsUseCase get() {
    // Each instance gets its own alertsWithErrors list, so alerts recorded by one use case are
    // never reported by another.
    return new GetAlertsUseCase(repositoryProvider.get());
  }

  public static GetAlertsUseCase_Factory create(Provider<AlertRepository> repositoryProvider) {
    return new GetAlertsUseCase_Factory(repositoryProvider);
  }

  public static GetAlertsUseCase newInstance(AlertRepository repository) {
    return new GetAlertsUseCase(repository);
  }
}
