/*
 * Builds LoadRecipientUseCase for Dagger by combining a LoadDefaultRecipientUseCase with a
 * GroupService. get() resolves both providers on each call and returns a new use case, and
 * newInstance does the same from existing values.
 */
package com.vallelix.usecase;

import com.vallelix.api.GroupService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadRecipientUseCase_Factory implements Factory<LoadRecipientUseCase> {
  /**
   * A LoadDefaultRecipientUseCase itself takes membership, network, user and scheduler
   * dependencies. One get() here can therefore fan out into several further dependency lookups.
   */
  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<GroupService> groupServiceProvider;

  public LoadRecipientUseCase_Factory(
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<GroupService> groupServiceProvider) {
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.groupServiceProvider = groupServiceProvider;
  }

  @Override
  public LoadRecipientUseCase get() {
    return new LoadRecipientUseCase(loadDefaultRecipientUseCaseProvider.get(), groupServiceProvider.get());
  }

  public static LoadRecipientUseCase_Factory create(
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<GroupService> groupServiceProvider) {
    return new LoadRecipientUseCase_Factory(loadDefaultRecipientUseCaseProvider, groupServiceProvider);
  }

  public static LoadRecipientUseCase newInstance(LoadDefaultRecipientUseCase loadDefaultRecipientUseCase,
      GroupService groupService) {
    return new LoadRecipientUseCase(loadDefaultRecipientUseCase, groupService);
  }
}
