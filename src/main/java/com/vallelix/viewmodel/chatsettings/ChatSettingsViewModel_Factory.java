/*
 * Builds ChatSettingsViewModel instances for the Dagger graph from four providers, one of which
 * supplies the interactor. get() resolves the interactor, the two schedulers and the string
 * provider again on each call and passes them in that order. create wraps the constructor, and
 * newInstance builds from ready values without touching any provider.
 */
package com.vallelix.viewmodel.chatsettings;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChatSettingsViewModel_Factory implements Factory<ChatSettingsViewModel> {
  private final Provider<ChatSettingsInteractor> interactorProvider;

  /**
   * uiSchedulerProvider and computationSchedulerProvider are both Provider<Scheduler>. Their order
   * in get(), create and newInstance is therefore kept only by position, not by type checking.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<StringProvider> stringProvider;

  public ChatSettingsViewModel_Factory(Provider<ChatSettingsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ChatSettingsViewModel get() {
    return new ChatSettingsViewModel(interactorProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), stringProvider.get());
  }

  public static ChatSettingsViewModel_Factory create(
      Provider<ChatSettingsInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<StringProvider> stringProvider) {
    return new ChatSettingsViewModel_Factory(interactorProvider, uiSchedulerProvider, computationSchedulerProvider, stringProvider);
  }

  public static ChatSettingsViewModel newInstance(ChatSettingsInteractor interactor,
      Scheduler uiScheduler, Scheduler computationScheduler, StringProvider stringProvider1) {
    return new ChatSettingsViewModel(interactor, uiScheduler, computationScheduler, stringProvider1);
  }
}
