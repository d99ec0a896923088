/*
 * Declares what the application graph hands out on direct request and which existing objects it
 * can fill. The getters return ready objects to code that cannot take constructor arguments. Each
 * inject method fills the @Inject fields of an object built elsewhere; VallelixAppApiBridge, for
 * example, calls inject on itself in its constructor. Whether two calls to a getter return the
 * same object depends on how the implementation scopes each binding, not on this interface.
 */
package com.vallelix.dagger.components;

import android.content.SharedPreferences;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.google.gson.Gson;
import com.vallelix.VallelixApplication;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.controller.reactnative.ReactActivityManager;
import com.vallelix.controller.reactnative.ReactBadgeService;
import com.vallelix.controller.reactnative.ReactBroadcastManager;
import com.vallelix.controller.reactnative.ReactEmitterSocket;
import com.vallelix.controller.reactnative.ReactNotificationBus;
import com.vallelix.controller.reactnative.ReactVallelixApi;
import com.vallelix.controller.reactnative.ReactVallelixContext;
import com.vallelix.controller.web_app.VallelixAppApiBridge;
import com.vallelix.service.NavigationService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import okhttp3.OkHttpClient;

/**
 * The application's object graph: what code outside Dagger's reach (the Application, push
 * receivers, the React Native bridge, static helpers) asks for, plus the inject methods for the
 * objects Dagger does not create itself. DaggerAppComponent implements it by hand, built through
 * DaggerAppComponent.builder() with an AppModule and a ReactNativeModule; activities, fragments and
 * the locale receiver are injected through the dispatching injector it puts into
 * VallelixApplication.
 */
public interface AppComponent {

    Gson getGson();

    /**
     * The factory React Native's networking uses, handing out the app's own OkHttpClient.
     */
    OkHttpClientFactory getHttpClientFactory();

    NavigationService getNavigationService();

    OkHttpClient getOkHttpClient();

    SharedPreferences getPreferences();

    SharedStorageUtils getSharedStorageUtils();

    CheckIsInternalUrlUseCase getCheckIsInternalUriUseCase();

    PushRegistrar getPushRegistrar();

    Logger getLogger();

    DBUpdateTrigger getDBUpdateTrigger();

    /**
     * These two accessors are named after their types rather than with a get prefix, and callers
     * must use them by these names.
     */
    GroupRepository groupRepository();

    IDBHandler dbHandler();

    /**
     * The overload is chosen by the argument's static type, so a subclass passed as its parent
     * type gets only the parent's fields set.
     */
    void inject(VallelixAppApiBridge bridge);

    void inject(VallelixApplication application);

    void inject(ReactVallelixApi api);

    void inject(ReactBadgeService service);

    /**
     * Sets the database handler, preferences, shared storage, UAirship and environment fields
     * listed in ReactVallelixContext_MembersInjector.
     */
    void inject(ReactVallelixContext context);

    void inject(ReactEmitterSocket socket);

    void inject(ReactNotificationBus bus);

    void inject(ReactBroadcastManager manager);

    void inject(ReactActivityManager manager);
}
