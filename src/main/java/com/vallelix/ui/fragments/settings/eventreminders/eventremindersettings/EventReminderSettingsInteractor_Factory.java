/*
 * Creates EventReminderSettingsInteractor objects for Dagger from five providers: the message
 * repository, the default-reminders repository, the load-default-settings use case, the
 * set-reminders use case and an io Scheduler. The constructor and create only keep the providers.
 * get resolves each one once per call, in declaration order, and passes the results to
 * newInstance, the single call site of the interactor constructor. The default-reminders
 * repository and load use case have the same types the default-settings interactor takes, so the
 * same providers can be passed to both factories.
 */
package com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings;

import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase;
import com.vallelix.usecase.SetEventRemindersUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EventReminderSettingsInteractor_Factory implements Factory<EventReminderSettingsInteractor> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  private final Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider;

  private final Provider<SetEventRemindersUseCase> setEventRemindersUseCaseProvider;

  /**
   * The only Scheduler here; it reaches the interactor's ioScheduler parameter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public EventReminderSettingsInteractor_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider,
      Provider<SetEventRemindersUseCase> setEventRemindersUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.defaultEventRemindersRepositoryProvider = defaultEventRemindersRepositoryProvider;
    this.loadDefaultEventReminderSettingsUseCaseProvider = loadDefaultEventReminderSettingsUseCaseProvider;
    this.setEventRemindersUseCaseProvider = setEventRemindersUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public EventReminderSettingsInteractor get() {
    // A new interactor is built on every call. Java evaluates the arguments left to right, so if a
    // provider throws, the providers after it are never queried and no interactor is built.
    return newInstance(messageRepositoryProvider.get(), defaultEventRemindersRepositoryProvider.get(), loadDefaultEventReminderSettingsUseCaseProvider.get(), setEventRemindersUseCaseProvider.get(), ioSchedulerProvider.get());
  }

  public static EventReminderSettingsInteractor_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider,
      Provider<SetEventRemindersUseCase> setEventRemindersUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new EventReminderSettingsInteractor_Factory(messageRepositoryProvider, defaultEventRemindersRepositoryProvider, loadDefaultEventReminderSettingsUseCaseProvider, setEventRemindersUseCaseProvider, ioSchedulerProvider);
  }

  /**
   * The five parameter types all differ, so a mismatch in order against the interactor constructor
   * fails to compile rather than silently passing a value to the wrong parameter.
   */
  public static EventReminderSettingsInteractor newInstance(
      MessageRepository messageRepository,
      DefaultEventRemindersRepository defaultEventRemindersRepository,
      LoadDefaultEventReminderSettingsUseCase loadDefaultEventReminderSettingsUseCase,
      SetEventRemindersUseCase setEventRemindersUseCase, Scheduler ioScheduler) {
    return new EventReminderSettingsInteractor(messageRepository, defaultEventRemindersRepository, loadDefaultEventReminderSettingsUseCase, setEventRemindersUseCase, ioScheduler);
  }
}
