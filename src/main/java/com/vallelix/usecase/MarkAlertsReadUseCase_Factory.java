/*
 * Supplies MarkAlertsReadUseCase to Dagger. The stored Provider of AlertRepository is read once
 * per get() call, and that repository goes through newInstance to the constructor. Nothing is
 * cached here, so each call yields a fresh use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAlertsReadUseCase_Factory implements Factory<MarkAlertsReadUseCase> {
  private final Provider<AlertRepository> repositoryProvider;

  public MarkAlertsReadUseCase_Factory(Provider<AlertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkAlertsReadUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MarkAlertsReadUseCase_Factory create(
      Provider<AlertRepository> repositoryProvider) {
    return new MarkAlertsReadUseCase_Factory(repositoryProvider);
  }

  public static MarkAlertsReadUseCase newInstance(AlertRepository repository) {
    return new MarkAlertsReadUseCase(repository);
  }
}
