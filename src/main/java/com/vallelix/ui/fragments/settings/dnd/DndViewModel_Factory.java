/*
 * Builds DndViewModel objects for the dnd settings package from five dependencies: a
 * UserRepository, three use cases for status, timezone and user lookup, and a DndService. The
 * factory stores providers only. get() resolves each one in declaration order and passes the
 * results to newInstance, which calls the view model constructor. create() and newInstance() are
 * static entry points for building the factory or the view model.
 */
package com.vallelix.ui.fragments.settings.dnd;

import com.vallelix.service.DndService;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.TimezoneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DndViewModel_Factory implements Factory<DndViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DndStatusUseCase> dndUseCaseProvider;

  private final Provider<TimezoneUseCase> timezoneUseCaseProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<DndService> dndServiceProvider;

  public DndViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DndStatusUseCase> dndUseCaseProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider, Provider<DndService> dndServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dndUseCaseProvider = dndUseCaseProvider;
    this.timezoneUseCaseProvider = timezoneUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.dndServiceProvider = dndServiceProvider;
  }

  @Override
  public DndViewModel get() {
    // Five provider lookups happen on every call and none of the results is cached here, so each
    // call returns a distinct view model. Any sharing of the repository or service comes from
    // their providers' scoping.
    return newInstance(userRepositoryProvider.get(), dndUseCaseProvider.get(), timezoneUseCaseProvider.get(), userUseCaseProvider.get(), dndServiceProvider.get());
  }

  public static DndViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<DndStatusUseCase> dndUseCaseProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider, Provider<DndService> dndServiceProvider) {
    return new DndViewModel_Factory(userRepositoryProvider, dndUseCaseProvider, timezoneUseCaseProvider, userUseCaseProvider, dndServiceProvider);
  }

  public static DndViewModel newInstance(UserRepository userRepository, DndStatusUseCase dndUseCase,
      TimezoneUseCase timezoneUseCase, GetUserUseCase userUseCase, DndService dndService) {
    return new DndViewModel(userRepository, dndUseCase, timezoneUseCase, userUseCase, dndService);
  }
}
