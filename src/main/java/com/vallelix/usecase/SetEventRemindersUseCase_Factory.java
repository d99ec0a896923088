/*
 * Supplies SetEventRemindersUseCase with a MessageService and an IDBHandler. Both providers are
 * stored when the factory is made and resolved on each get(), message service first. The results
 * pass through newInstance to the constructor, so every call returns a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.MessageService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetEventRemindersUseCase_Factory implements Factory<SetEventRemindersUseCase> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public SetEventRemindersUseCase_Factory(Provider<MessageService> messageServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public SetEventRemindersUseCase get() {
    return newInstance(messageServiceProvider.get(), dbHandlerProvider.get());
  }

  public static SetEventRemindersUseCase_Factory create(
      Provider<MessageService> messageServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new SetEventRemindersUseCase_Factory(messageServiceProvider, dbHandlerProvider);
  }

  /**
   * Direct construction path: takes ready instances in constructor order, message service first,
   * then database handler.
   */
  public static SetEventRemindersUseCase newInstance(MessageService messageService,
      IDBHandler dbHandler) {
    return new SetEventRemindersUseCase(messageService, dbHandler);
  }
}
