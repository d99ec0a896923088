package com.vallelix.dagger.components;
import com.vallelix.api.GroupService;
import com.vallelix.api.VallelixService;
import com.vallelix.dagger.modules.AppModule;
import com.vallelix.dagger.modules.AppModule_ProvideApplicationContextFactory;
import com.vallelix.dagger.modules.AppModule_ProvideContentResolverFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import com.vallelix.dagger.modules.RepositoryModule;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAlertRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideAppRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideEventsRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideFileRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideMessageRepositoryFactory;
import com.vallelix.dagger.modules.RepositoryModule_ProvideNetworkRepositoryFactory;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.alert.AlertListEmbedProvider;
import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.storage.repository.app.AppRepository;
import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.ui.fragments.options.group.GroupOptionsStringProvider;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.GetNewsDetailUseCase;
import com.vallelix.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.usecase.GetUsersUseCase;
import com.vallelix.usecase.MarkMessageReadUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.TimezoneUseCase;
import com.vallelix.util.Logger;

import javax.inject.Provider;

/*
 * Private factory methods that build repositories and use cases from the injected
 * providers and modules.
 */
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private final RepositoryModule repositoryModule;

  /**
   * These providers are not final, so they are assigned after construction; every private factory
   * below depends on them being set first.
   */
  private Provider<VallelixService> provideVallelixServiceProvider;

  private Provider<IDBHandler> provideIDbHandlerProvider;

  private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private Provider<GroupService> provideGroupServiceProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Repositories from these private methods are not scoped: each call runs the module factory
   * again and reads the current service from its provider.
   */
  private AppRepository getAppRepository() {
    return RepositoryModule_ProvideAppRepositoryFactory.provideAppRepository(repositoryModule, provideVallelixServiceProvider.get());
  }

  /**
   * A new StringProvider is built around the application context on each call, so no instance is
   * shared between consumers.
   */
  private StringProvider getStringProvider() {
    return new StringProvider(AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
  }

  /**
   * Group service, group repository and database handler come from fields that must be assigned
   * before this runs, or get() is called on null.
   */
  private ConfigureGroupNotificationsUseCase getConfigureGroupNotificationsUseCase() {
    return new ConfigureGroupNotificationsUseCase(provideGroupServiceProvider.get(), groupRepositoryProvider.get(), provideIDbHandlerProvider.get());
  }

  private GroupOptionsStringProvider getGroupOptionsStringProvider() {
    return new GroupOptionsStringProvider(AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
  }

  private GetGroupTypesUseCase getGetGroupTypesUseCase() {
    // Each use case gets its own Logger; no logger instance is shared across the graph.
    return new GetGroupTypesUseCase(provideIDbHandlerProvider.get(), new Logger());
  }

  private NetworkRepository getNetworkRepository() {
    // The argument order must match provideNetworkRepository's parameters: service, database
    // handler, shared preferences, then the announcement and toggle repositories.
    return RepositoryModule_ProvideNetworkRepositoryFactory.provideNetworkRepository(repositoryModule, provideVallelixServiceProvider.get(), provideIDbHandlerProvider.get(), AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule), featureAnnouncementRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  /**
   * Each call builds a new message repository, so getGetNewsDetailUseCase hands its use case and
   * the nested MarkMessageReadUseCase two separate instances rather than one shared one.
   */
  private com.vallelix.storage.repository.message.MessageRepository getMessageRepository() {
    return RepositoryModule_ProvideMessageRepositoryFactory.provideMessageRepository(repositoryModule, provideVallelixServiceProvider.get(), provideIDbHandlerProvider.get(), new MessageDetailEmbedProvider(), new Logger());
  }

  private GetUsersUseCase getGetUsersUseCase() {
    return new GetUsersUseCase(getUserRepository());
  }

  private GetTermsAndConditionsUseCase getGetTermsAndConditionsUseCase() {
    return new GetTermsAndConditionsUseCase(getNetworkRepository());
  }

  private FileRepository getFileRepository() {
    // The content resolver comes from the app module on every call alongside the current service
    // instance.
    return RepositoryModule_ProvideFileRepositoryFactory.provideFileRepository(repositoryModule, provideVallelixServiceProvider.get(), AppModule_ProvideContentResolverFactory.provideContentResolver(appModule));
  }

  private GetNetworkUseCase getGetNetworkUseCase() {
    return new GetNetworkUseCase(provideIDbHandlerProvider.get());
  }

  private AlertRepository getAlertRepository() {
    // A fresh AlertListEmbedProvider is passed to every alert repository that is created.
    return RepositoryModule_ProvideAlertRepositoryFactory.provideAlertRepository(repositoryModule, provideVallelixServiceProvider.get(), new AlertListEmbedProvider());
  }

  private EventsRepository getEventsRepository() {
    return RepositoryModule_ProvideEventsRepositoryFactory.provideEventsRepository(repositoryModule, provideVallelixServiceProvider.get(), provideIDbHandlerProvider.get());
  }

  private MarkMessageReadUseCase getMarkMessageReadUseCase() {
    return new MarkMessageReadUseCase(getMessageRepository());
  }

  /**
   * The news detail use case depends on MarkMessageReadUseCase; both are rebuilt on every call,
   * and neither is cached in a field.
   */
  private GetNewsDetailUseCase getGetNewsDetailUseCase() {
    return new GetNewsDetailUseCase(getMessageRepository(), getMarkMessageReadUseCase());
  }

  private TimezoneUseCase getTimezoneUseCase() {
    // Like getGetUsersUseCase, this wraps its own result of getUserRepository rather than a shared
    // repository.
    return new TimezoneUseCase(getUserRepository());
  }
}
