/*
 * Creates ConversationViewModel objects from four providers of distinct types. The providers are
 * stored at construction and resolved only when get() is called. get() passes their values in
 * order to newInstance, which calls the view model constructor, and create is a static alternative
 * to the constructor.
 */
package com.vallelix.viewmodel.conversation;

import com.vallelix.service.DndService;
import com.vallelix.service.PresenceService;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.usecase.TimezoneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  private final Provider<DndStatusUseCase> dndUseCaseProvider;

  private final Provider<TimezoneUseCase> timezoneUseCaseProvider;

  private final Provider<DndService> dndServiceProvider;

  private final Provider<PresenceService> presenceServiceProvider;

  public ConversationViewModel_Factory(Provider<DndStatusUseCase> dndUseCaseProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider,
      Provider<DndService> dndServiceProvider,
      Provider<PresenceService> presenceServiceProvider) {
    this.dndUseCaseProvider = dndUseCaseProvider;
    this.timezoneUseCaseProvider = timezoneUseCaseProvider;
    this.dndServiceProvider = dndServiceProvider;
    this.presenceServiceProvider = presenceServiceProvider;
  }

  /**
   * Each call returns a new view model and queries all four providers afresh, left to right.
   */
  @Override
  public ConversationViewModel get() {
    return newInstance(dndUseCaseProvider.get(), timezoneUseCaseProvider.get(), dndServiceProvider.get(), presenceServiceProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<DndStatusUseCase> dndUseCaseProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider,
      Provider<DndService> dndServiceProvider,
      Provider<PresenceService> presenceServiceProvider) {
    return new ConversationViewModel_Factory(dndUseCaseProvider, timezoneUseCaseProvider, dndServiceProvider, presenceServiceProvider);
  }

  /**
   * Lets callers build the view model from values they already hold, with no providers involved.
   * Because all four parameter types differ, a misordered call fails to compile.
   */
  public static ConversationViewModel newInstance(DndStatusUseCase dndUseCase, TimezoneUseCase timezoneUseCase, DndService dndService, PresenceService presenceService) {
    return new ConversationViewModel(dndUseCase, timezoneUseCase, dndService, presenceService);
  }
}
