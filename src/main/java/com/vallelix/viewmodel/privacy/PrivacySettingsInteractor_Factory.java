/*
 * Builds PrivacySettingsInteractor objects for Dagger from three injected providers: one for a
 * settings-loading use case, one for a settings-updating use case and one Scheduler. create wraps
 * the providers in a factory. Each get() then pulls a value from every provider and passes them to
 * newInstance, which calls the interactor constructor.
 */
package com.vallelix.viewmodel.privacy;

import com.vallelix.usecase.LoadUserSettingsUseCase;
import com.vallelix.usecase.UpdateUserSettingsUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PrivacySettingsInteractor_Factory implements Factory<PrivacySettingsInteractor> {
  /**
   * The provider fields are final and set only by the constructor. Dependencies are looked up on
   * each get() call, not when the factory is built.
   */
  private final Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider;

  private final Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public PrivacySettingsInteractor_Factory(
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.loadUserSettingsUseCaseProvider = loadUserSettingsUseCaseProvider;
    this.updateUserSettingsUseCaseProvider = updateUserSettingsUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public PrivacySettingsInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: load,
    // then update, then scheduler. Every call builds a new interactor, whatever the providers
    // return.
    return newInstance(loadUserSettingsUseCaseProvider.get(), updateUserSettingsUseCaseProvider.get(), ioSchedulerProvider.get());
  }

  public static PrivacySettingsInteractor_Factory create(
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PrivacySettingsInteractor_Factory(loadUserSettingsUseCaseProvider, updateUserSettingsUseCaseProvider, ioSchedulerProvider);
  }

  /**
   * The parameter order must match the PrivacySettingsInteractor constructor. Callers can use this
   * to build an interactor from ready values without any providers.
   */
  public static PrivacySettingsInteractor newInstance(LoadUserSettingsUseCase loadUserSettingsUseCase, UpdateUserSettingsUseCase updateUserSettingsUseCase,
      Scheduler ioScheduler) {
    return new PrivacySettingsInteractor(loadUserSettingsUseCase, updateUserSettingsUseCase, ioScheduler);
  }
}
