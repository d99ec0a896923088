/*
 * Supplies GetEditHistoryUseCase objects to Dagger from a single MessageService provider. Each get
 * call asks the provider for a service and passes it to newInstance, which constructs a fresh use
 * case, so this factory never caches a use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEditHistoryUseCase_Factory implements Factory<GetEditHistoryUseCase> {
  private final Provider<MessageService> apiProvider;

  public GetEditHistoryUseCase_Factory(Provider<MessageService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetEditHistoryUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static GetEditHistoryUseCase_Factory create(Provider<MessageService> apiProvider) {
    return new GetEditHistoryUseCase_Factory(apiProvider);
  }

  public static GetEditHistoryUseCase newInstance(MessageService api) {
    return new GetEditHistoryUseCase(api);
  }
}
