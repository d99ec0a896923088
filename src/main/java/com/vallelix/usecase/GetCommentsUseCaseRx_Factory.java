/*
 * Builds GetCommentsUseCaseRx for Dagger from a message service provider, here named apiProvider,
 * and a database handler provider. get resolves both and builds a new use case on each call.
 * create only stores the providers, and newInstance uses resolved objects.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommentsUseCaseRx_Factory implements Factory<GetCommentsUseCaseRx> {
  private final Provider<MessageService> apiProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public GetCommentsUseCaseRx_Factory(
      Provider<MessageService> apiProvider, Provider<IDBHandler> dbHandlerProvider) {
    this.apiProvider = apiProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GetCommentsUseCaseRx get() {
    // Service first, handler second; this order must match the GetCommentsUseCaseRx constructor.
    return new GetCommentsUseCaseRx(apiProvider.get(), dbHandlerProvider.get());
  }

  public static GetCommentsUseCaseRx_Factory create(
      Provider<MessageService> apiProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new GetCommentsUseCaseRx_Factory(apiProvider, dbHandlerProvider);
  }

  public static GetCommentsUseCaseRx newInstance(MessageService api, IDBHandler dbHandler) {
    return new GetCommentsUseCaseRx(api, dbHandler);
  }
}
