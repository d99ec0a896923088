/*
 * Builds MarkAlertReadUseCase instances for Dagger from a Provider of AlertRepository. get() pulls
 * one repository from the provider and hands it to newInstance, which calls the use case
 * constructor, so every get() call returns a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAlertReadUseCase_Factory implements Factory<MarkAlertReadUseCase> {
  private final Provider<AlertRepository> repositoryProvider;

  public MarkAlertReadUseCase_Factory(Provider<AlertRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkAlertReadUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MarkAlertReadUseCase_Factory create(
      Provider<AlertRepository> repositoryProvider) {
    return new MarkAlertReadUseCase_Factory(repositoryProvider);
  }

  public static MarkAlertReadUseCase newInstance(AlertRepository repository) {
    return new MarkAlertReadUseCase(repository);
  }
}
