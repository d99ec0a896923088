/*
 * Supplies NotificationSettingsInteractor for injection. It holds one provider per constructor
 * argument. get() resolves all ten and feeds them to newInstance, which calls the constructor in
 * the same order. The constructor and create only store providers, so nothing is resolved until
 * get() runs.
 */
package com.vallelix.ui.activities.settings.notification;

import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.usecase.ChangePrivacyLevelUseCase;
import com.vallelix.usecase.ChangePushNotificationSettingUseCase;
import com.vallelix.usecase.ChangeUserNotificationSettingUseCase;
import com.vallelix.usecase.GetDeviceIdUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase;
import com.vallelix.usecase.LoadUserSettingsUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a NotificationSettingsInteractor from its use cases, the settings repository and the IO
 * scheduler; each get() asks every provider again.
 */
public final class NotificationSettingsInteractor_Factory implements Factory<NotificationSettingsInteractor> {
  /**
   * Each provider here has a distinct type, so a reordering mistake in the argument lists below
   * fails to compile instead of wiring the wrong use case.
   */
  private final Provider<ChangePushNotificationSettingUseCase> changePushSettingsUseCaseProvider;

  private final Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider;

  private final Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider;

  /**
   * The push and user load use cases are both resolved on every get(), even when a screen needs
   * only one of them.
   */
  private final Provider<LoadPushNotificationSettingsUseCase> loadPushNotificationSettingsUseCaseProvider;

  private final Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  /**
   * Resolved on every get() along with the rest, whether or not the interactor later uses it.
   */
  private final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  /**
   * The only plain Scheduler among the inputs. Nothing in this class chooses which scheduler it
   * is; that comes from the binding that supplies this provider.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Stores the providers without calling them, so building the factory never creates the use cases
   * or the repository.
   */
  public NotificationSettingsInteractor_Factory(
      Provider<ChangePushNotificationSettingUseCase> changePushSettingsUseCaseProvider,
      Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider,
      Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider,
      Provider<LoadPushNotificationSettingsUseCase> loadPushNotificationSettingsUseCaseProvider,
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.changePushSettingsUseCaseProvider = changePushSettingsUseCaseProvider;
    this.changePrivacyLevelUseCaseProvider = changePrivacyLevelUseCaseProvider;
    this.changeUserNotificationSettingUseCaseProvider = changeUserNotificationSettingUseCaseProvider;
    this.loadPushNotificationSettingsUseCaseProvider = loadPushNotificationSettingsUseCaseProvider;
    this.loadUserSettingsUseCaseProvider = loadUserSettingsUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    // Every field is final and set once here, so a factory never changes which providers it draws
    // from.
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public NotificationSettingsInteractor get() {
    // Java evaluates these calls left to right in constructor order. If one provider throws, no
    // interactor is built and the providers after it are not called.
    return newInstance(changePushSettingsUseCaseProvider.get(), changePrivacyLevelUseCaseProvider.get(), changeUserNotificationSettingUseCaseProvider.get(), loadPushNotificationSettingsUseCaseProvider.get(), loadUserSettingsUseCaseProvider.get(), settingsRepositoryProvider.get(), getNetworkUseCaseProvider.get(), getDeviceIdUseCaseProvider.get(), getGroupTypesUseCaseProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, taking the same ten providers in the same
   * order.
   */
  public static NotificationSettingsInteractor_Factory create(
      Provider<ChangePushNotificationSettingUseCase> changePushSettingsUseCaseProvider,
      Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider,
      Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider,
      Provider<LoadPushNotificationSettingsUseCase> loadPushNotificationSettingsUseCaseProvider,
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new NotificationSettingsInteractor_Factory(changePushSettingsUseCaseProvider, changePrivacyLevelUseCaseProvider, changeUserNotificationSettingUseCaseProvider, loadPushNotificationSettingsUseCaseProvider, loadUserSettingsUseCaseProvider, settingsRepositoryProvider, getNetworkUseCaseProvider, getDeviceIdUseCaseProvider, getGroupTypesUseCaseProvider, ioSchedulerProvider);
  }

  /**
   * Lets callers that already hold every dependency build an interactor without providers. get()
   * also goes through here, so both paths construct it the same way.
   */
  public static NotificationSettingsInteractor newInstance(ChangePushNotificationSettingUseCase changePushSettingsUseCase, ChangePrivacyLevelUseCase changePrivacyLevelUseCase, ChangeUserNotificationSettingUseCase changeUserNotificationSettingUseCase, LoadPushNotificationSettingsUseCase loadPushNotificationSettingsUseCase, LoadUserSettingsUseCase loadUserSettingsUseCase, SettingsRepository settingsRepository, GetNetworkUseCase getNetworkUseCase, GetDeviceIdUseCase getDeviceIdUseCase, GetGroupTypesUseCase getGroupTypesUseCase, Scheduler ioScheduler) {
    return new NotificationSettingsInteractor(changePushSettingsUseCase, changePrivacyLevelUseCase, changeUserNotificationSettingUseCase, loadPushNotificationSettingsUseCase, loadUserSettingsUseCase, settingsRepository, getNetworkUseCase, getDeviceIdUseCase, getGroupTypesUseCase, ioScheduler);
  }
}
