/*
 * Builds app-wide objects from the Application context and hands them to Dagger. No provider here
 * carries a scope, so each injection runs the method again. Storage objects chain together:
 * SharedPreferences feeds KeyStoreUtil, and both, plus the database handler, feed
 * SharedStorageUtils. Which database handler is returned depends on a feature toggle read at
 * provision time.
 */
package com.vallelix.dagger.modules;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelix.dagger.MainThreadHandler;
import com.vallelix.storage.CachedDbHandler;
import com.vallelix.storage.DBHandler;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.util.KeyStoreUtil;
import com.vallelix.util.SharedStorageUtils;
import com.urbanairship.UAirship;

import dagger.Module;
import dagger.Provides;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;
import java.util.regex.Pattern;

@Module
public class AppModule {

    /**
     * File name of the preferences store; any code opening it elsewhere must use the same name to
     * see the same values.
     */
    public static final String VALLELIX_SHARED_PREFERENCES_KEY= "VallelixSharedPreferences";

    private final Context applicationContext;

    /**
     * Takes the Application, so the held context lives as long as the process.
     */
    public AppModule(Application applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Provides
    public Context provideApplicationContext() {
        return applicationContext;
    }

    @Provides
    public SharedPreferences provideSharedPreferences() {
        return applicationContext.getSharedPreferences(VALLELIX_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    @Provides
    public KeyStoreUtil provideKeyStoreUtil(SharedPreferences sharedPreferences) {
        return new KeyStoreUtil(applicationContext, sharedPreferences);
    }

    /**
     * blockingGet waits on the calling thread until the toggle is read and rethrows any error from
     * the read. A true cached-database flag wraps the plain DBHandler in CachedDbHandler;
     * otherwise the plain handler is returned.
     */
    @Provides
    public IDBHandler provideIDbHandler(LocalFeatureToggleRepository localFeatureToggleRepository) {
        DBHandler dbHandler = new DBHandler(applicationContext);
        boolean isCachedDatabase = localFeatureToggleRepository.get().blockingGet().getCachedDatabase();
        return isCachedDatabase ? new CachedDbHandler(dbHandler) : dbHandler;
    }

    @Provides
    public ContentResolver provideContentResolver() {
        return applicationContext.getContentResolver();
    }

    @Provides
    public Lifecycle providesLifecycle() {
        return ProcessLifecycleOwner.get().getLifecycle();
    }

    @Provides
    public PhoneNumberUtil providePhoneNumberUtil() {
        return PhoneNumberUtil.createInstance(applicationContext);
    }

    @Provides
    public Pattern providesEmailMatcher() {
        return Patterns.EMAIL_ADDRESS;
    }

    /**
     * Read on each provision, so a later change to the default locale reaches only later
     * injections.
     */
    @Provides
    Locale provideSystemLocale() {
        return Locale.getDefault();
    }

    @Provides
    public SharedStorageUtils provideSharedStorageUtils(SharedPreferences sharedPreferences, KeyStoreUtil keyStoreUtil, IDBHandler dbHandler) {
        return new SharedStorageUtils(applicationContext, sharedPreferences, keyStoreUtil, dbHandler);
    }

    @Provides
    public FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(applicationContext);
    }

    /**
     * UAirship.shared() requires the library's takeOff to have run first.
     */
    @Provides
    public UAirship provideUAirship() {
        return UAirship.shared();
    }

    /**
     * The qualifier keeps this Handler apart from other Handler bindings; work posted to it runs
     * on the main looper.
     */
    @Provides
    @MainThreadHandler
    public Handler provideMainThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }

}
