/*
 * Fills the dependency fields of a VallelixApplication. Eleven providers are stored when the
 * injector is built, and nothing is read from them until injectMembers runs. injectMembers then
 * pulls one value from each provider and hands it to the static setter for the matching field.
 * Those setters are public, so other code can set a single field without going through the whole
 * injector.
 */
package com.vallelix;

import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Sets the injected fields of VallelixApplication once the instance exists. Every field must be
 * visible to this class, because the assignments are direct.
 */
public final class VallelixApplication_MembersInjector implements MembersInjector<VallelixApplication> {
  /**
   * A provider is asked for a value only inside injectMembers, once per call, so building this
   * injector creates no dependency. Whether repeated calls get the same object or a new one is up
   * to the provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<SubmitStatusUseCase> submitStatusUseCaseProvider;

  private final Provider<EmitterSocket> emitterSocketProvider;

  /**
   * A NetworkAppearedCallback_Factory can fill this slot, because Dagger's Factory interface
   * extends Provider.
   */
  private final Provider<NetworkAppearedCallback> networkAppearedCallbackProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkRepositoryRx> networkRepositoryRxProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Every parameter has a different type, so passing providers in the wrong order fails to compile
   * instead of filling the wrong field.
   */
  public VallelixApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<Environment> environmentProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<NetworkAppearedCallback> networkAppearedCallbackProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryRx> networkRepositoryRxProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.environmentProvider = environmentProvider;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.submitStatusUseCaseProvider = submitStatusUseCaseProvider;
    this.emitterSocketProvider = emitterSocketProvider;
    this.networkAppearedCallbackProvider = networkAppearedCallbackProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers. It does nothing beyond calling the constructor.
   */
  public static MembersInjector<VallelixApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<Environment> environmentProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<NetworkAppearedCallback> networkAppearedCallbackProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryRx> networkRepositoryRxProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new VallelixApplication_MembersInjector(dispatchingAndroidInjectorProvider, environmentProvider, localFeatureToggleRepositoryProvider, sharedStorageUtilsProvider, submitStatusUseCaseProvider, emitterSocketProvider, networkAppearedCallbackProvider, analyticsWrapperProvider, userRepositoryProvider, networkRepositoryRxProvider, ioSchedulerProvider);
  }

  /**
   * Writes all eleven fields in the order listed, with ioScheduler set last. If any provider's get
   * throws, the fields before it keep their new values and the later ones are left as they were.
   * Calling this again replaces every field with whatever the providers return then.
   */
  @Override
  public void injectMembers(VallelixApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectLocalFeatureToggleRepository(instance, localFeatureToggleRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectSubmitStatusUseCase(instance, submitStatusUseCaseProvider.get());
    injectEmitterSocket(instance, emitterSocketProvider.get());
    injectNetworkAppearedCallback(instance, networkAppearedCallbackProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectNetworkRepositoryRx(instance, networkRepositoryRxProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so a null argument is stored as given.
   */
  public static void injectDispatchingAndroidInjector(VallelixApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectEnvironment(VallelixApplication instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectLocalFeatureToggleRepository(VallelixApplication instance,
      LocalFeatureToggleRepository localFeatureToggleRepository) {
    instance.localFeatureToggleRepository = localFeatureToggleRepository;
  }

  public static void injectSharedStorageUtils(VallelixApplication instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectSubmitStatusUseCase(VallelixApplication instance,
      SubmitStatusUseCase submitStatusUseCase) {
    instance.submitStatusUseCase = submitStatusUseCase;
  }

  public static void injectEmitterSocket(VallelixApplication instance,
      EmitterSocket emitterSocket) {
    instance.emitterSocket = emitterSocket;
  }

  public static void injectNetworkAppearedCallback(VallelixApplication instance,
      NetworkAppearedCallback networkAppearedCallback) {
    instance.networkAppearedCallback = networkAppearedCallback;
  }

  public static void injectAnalyticsWrapper(VallelixApplication instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectUserRepository(VallelixApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectNetworkRepositoryRx(VallelixApplication instance,
      NetworkRepositoryRx networkRepositoryRx) {
    instance.networkRepositoryRx = networkRepositoryRx;
  }

  public static void injectIoScheduler(VallelixApplication instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }
}
