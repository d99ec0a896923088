/*
 * Maps each repository interface to one concrete class by passing the injected collaborators
 * straight into its constructor. Most repositories take VallelixService, while the auth repository
 * takes AuthService, SharedStorageUtils and Environment instead. The repositories that read or
 * write locally also take IDBHandler. Some bindings depend on others in the same graph:
 * DeviceRepositoryImpl is given a DeviceRepositoryRx, and NetworkRepositoryImpl is given the
 * feature-announcement and feature-toggle repositories. No method does anything besides
 * construction, so the order in which they are called does not matter here.
 */
package com.vallelix.dagger.modules;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import com.vallelix.Environment;
import com.vallelix.api.AuthService;
import com.vallelix.api.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.alert.AlertListEmbedProvider;
import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.storage.repository.alert.AlertRepositoryImpl;
import com.vallelix.storage.repository.app.AppRepository;
import com.vallelix.storage.repository.app.AppRepositoryImpl;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.storage.repository.auth.AuthRepositoryImpl;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryImpl;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;
import com.vallelix.storage.repository.event.EventRepositoryImpl;
import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.file.FileRepositoryImpl;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.storage.repository.group.GroupRepositoryImpl;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.storage.repository.message.MessageRepositoryImpl;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryImpl;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.storage.repository.user.UserRepositoryImpl;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the callback-style repository interfaces to their Retrofit-backed implementations. None of
 * these is scoped: every call builds a new repository around the shared service and database.
 */
@Module
public class RepositoryModule {

    @Provides
    public AuthRepository provideAuthRepository(AuthService authService, SharedStorageUtils sharedStorageUtils, Environment environment) {
        // AuthRepository is the only binding here that takes AuthService rather than
        // VallelixService. It is also the only one given the Environment.
        return new AuthRepositoryImpl(authService, sharedStorageUtils, environment);
    }

    @Provides
    public UserRepository provideUserRepository(VallelixService service, IDBHandler dbHandler) {
        // Takes the database handler as well as the service, as the event, group, message and
        // network repositories do. The app, alert, device and file repositories get no IDBHandler.
        return new UserRepositoryImpl(service, dbHandler);
    }

    @Provides
    public DeviceRepository provideDeviceRepository(VallelixService service, SharedPreferences sharedPreferences, DeviceRepositoryRx deviceRepositoryRx) {
        // The callback-style repository is built on an injected DeviceRepositoryRx plus
        // SharedPreferences. A change to DeviceRepositoryRx's binding therefore changes what this
        // repository receives.
        return new DeviceRepositoryImpl(service, sharedPreferences, deviceRepositoryRx);
    }

    @Provides
    public AppRepository provideAppRepository(VallelixService service) {
        // Needs only the service; no local storage or preferences are passed in.
        return new AppRepositoryImpl(service);
    }

    @Provides
    public NetworkRepository provideNetworkRepository(VallelixService service, IDBHandler dbHandler, SharedPreferences sharedPreferences, FeatureAnnouncementRepository featureAnnouncementRepository, FeatureToggleRepository featureToggleRepository) {
        // This is the widest constructor in this module, with five collaborators. Two of them are
        // other repositories, which the graph must resolve before this one can be built.
        return new NetworkRepositoryImpl(service, dbHandler, sharedPreferences, featureAnnouncementRepository, featureToggleRepository);
    }

    @Provides
    public MessageRepository provideMessageRepository(VallelixService service, IDBHandler dbHandler, MessageDetailEmbedProvider messageDetailEmbedProvider, Logger logger) {
        // Besides the service and database, this repository receives the message-detail embed
        // provider and a Logger. It is the only repository in this module given a logger.
        return new MessageRepositoryImpl(service, dbHandler, messageDetailEmbedProvider, logger);
    }

    @Provides
    public FileRepository provideFileRepository(VallelixService service, ContentResolver contentResolver) {
        // The ContentResolver comes from the graph, so the file repository works through whatever
        // resolver the graph binds.
        return new FileRepositoryImpl(service, contentResolver);
    }

    @Provides
    public AlertRepository provideAlertRepository(VallelixService service, AlertListEmbedProvider alertListEmbedProvider) {
        // Gets an AlertListEmbedProvider alongside the service, but no database handler.
        return new AlertRepositoryImpl(service, alertListEmbedProvider);
    }

    @Provides
    public EventsRepository provideEventsRepository(VallelixService service, IDBHandler dbHandler) {
        // Receives the same service and database handler pair as the user and group repositories.
        return new EventRepositoryImpl(service, dbHandler);
    }

    @Provides
    public GroupRepository provideGroupRepository(VallelixService service, IDBHandler dbHandler) {
        // Same two arguments as the user and events repositories, each built fresh on every call.
        return new GroupRepositoryImpl(service, dbHandler);
    }
}
