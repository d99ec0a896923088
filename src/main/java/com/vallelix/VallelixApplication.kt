/*
 * Builds the app's dependency graph when the process starts, injects this object's fields from it,
 * and starts the process-wide services: push registration and receivers, the emitter socket's
 * online status, crash-report metadata and analytics. onCreate must keep its order: leave
 * auxiliary processes early, store the static instance, build and inject the component, and only
 * then use injected fields. The companion's static getters read the stored instance and its
 * component, so they work only after onCreate has passed those steps. Process lifecycle callbacks
 * connect the socket and network callback on start and release them on stop.
 */
package com.vallelix

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.gojuno.koptional.rxjava2.filterSome
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.urbanairship.push.PushManager
import com.vallelix.controller.push.IntentReceiver
import com.vallelix.controller.push.PushRegistrar
import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.components.AppComponent
import com.vallelix.dagger.components.DaggerAppComponent
import com.vallelix.dagger.modules.AppModule
import com.vallelix.dagger.modules.ReactNativeModule
import com.vallelix.extensions.connectivityManager
import com.vallelix.receiver.LocaleChangeReceiver
import com.vallelix.service.NavigationService
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.storage.repository.network.NetworkRepositoryRx
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.ActivityLifecycleLogger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.combineLatestWithPair
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.fabric.sdk.android.Fabric
import io.reactivex.Scheduler

import java.util.Locale

import javax.inject.Inject

import nl.vallelix.vallelix.BuildConfig

/**
 * Provides application level components.
 */
@SuppressLint("Registered")
open class VallelixApplication : Application(), HasAndroidInjector, LifecycleObserver {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var networkRepositoryRx: NetworkRepositoryRx

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var localFeatureToggleRepository: LocalFeatureToggleRepository

    @Inject
    lateinit var networkAppearedCallback : NetworkAppearedCallback

    @Inject
    lateinit var emitterSocket: EmitterSocket

    @Inject
    lateinit var submitStatusUseCase: SubmitStatusUseCase

    /**
     * The IoScheduler qualifier picks which Scheduler binding is injected, and both Rx chains
     * below subscribe on it.
     */
    @IoScheduler
    @Inject
    lateinit var ioScheduler: Scheduler

    /**
     * Fetched from the component in onCreate instead of being injected.
     */
    private lateinit var pushRegistrar: PushRegistrar
    private lateinit var refWatcher : RefWatcher
    private lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()

        // Do not initialize LeakCanary on analyzer process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // Returning here leaves application, appComponent and every injected field unset in
            // this process, so companion getters would throw.
            return
        }
        if (EnvironmentBridge.isPhoenixProcess(this)) return

        // Stored before the component is built so later code and receivers can reach the component
        // through the companion.
        application = this
        refWatcher = LeakCanary.install(this)

        // Open so a subclass can replace it, and it runs before the component is created.
        initTimeLibrary()

        appComponent = createComponent()
        appComponent.inject(this)

        // Needs the injected sharedStorageUtils, so it must come after inject(this).
        sharedStorageUtils.migrateTokens()

        pushRegistrar = appComponent.getPushRegistrar()
        pushRegistrar.initialize(ProcessLifecycleOwner.get().lifecycle)

        registerReceiver(LocaleChangeReceiver(), IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        // Airship's channel and notification broadcasts; IntentReceiver reads the component, so it
        // is created here, after the component is built.
        val pushActions = IntentFilter()
        listOf(PushManager.ACTION_CHANNEL_UPDATED, PushManager.ACTION_PUSH_RECEIVED,
                PushManager.ACTION_NOTIFICATION_OPENED, PushManager.ACTION_NOTIFICATION_DISMISSED).forEach(pushActions::addAction)
        // From API 33 the flag keeps other apps from sending these broadcasts to the receiver, and
        // older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(IntentReceiver(), pushActions, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(IntentReceiver(), pushActions)
        }
        // Each time the socket reaches CONNECTED, an Online status is submitted, and
        // onAppForegrounded is what starts the connection.
        emitterSocket.addStatusListener(EmitterSocket.Status.CONNECTED, object : EmitterSocket.StatusListener {
            override fun onStatusChange() {
                submitStatusUseCase.execute(SubmitStatusUseCase.UserStatus.Online())
            }
        })
        // Lets the ON_START and ON_STOP handlers below run, and addObserver also brings the
        // observer up to the current state at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        initCrashlytics()
        initAnalytics()
    }

    @SuppressLint("CheckResult")
    private fun initAnalytics() {
        FirebaseApp.initializeApp(applicationContext)
        // filterSome drops empty user values, so nothing is emitted until a user exists and a
        // network has emitted. After that, a change to either one calls analyticsWrapper.init
        // again with the latest pair. map is used only for its side effect, and the subscription
        // is kept for the life of the process.
        userRepository.observeActiveUser().filterSome()
            .combineLatestWithPair(networkRepositoryRx.observeActiveNetwork())
            .subscribeOn(ioScheduler)
            .map { (activeUser, activeNetwork) ->
                analyticsWrapper.init(activeUser.eid, activeNetwork, true)
            }
            .subscribe()
    }

    @SuppressLint("CheckResult")
    private fun initCrashlytics() {
        val core = CrashlyticsCore.Builder().disabled(false).build()
        Fabric.with(this, Crashlytics.Builder().core(core).build())

        // blockingGet waits on the calling thread, here the main thread inside onCreate, until the
        // API version is available.
        val apiVersion = localFeatureToggleRepository.getApiVersion().blockingGet()
        Crashlytics.setString("Environment", environment.name)
        Crashlytics.setString("API URL", environment.apiBaseUrl)
        Crashlytics.setString("API version", apiVersion)
        Crashlytics.setInt("DB version", BuildConfig.DATABASE_VERSION)

        // Each active-network emission overwrites the network keys, so crash reports carry the
        // latest network.
        networkRepositoryRx.observeActiveNetwork()
            .subscribeOn(ioScheduler)
            .map {
                Crashlytics.setString("Network name", it.name)
                Crashlytics.setString("Network eid", it.eid)
            }
            .subscribe()
    }

    protected open fun initTimeLibrary() {
        AndroidThreeTen.init(this)
    }

    /**
     * Open so a subclass can supply its own graph, and both modules receive this application.
     */
    protected open fun createComponent(): AppComponent {
        return DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .reactNativeModule(ReactNativeModule(this))
            .build()
    }

    /**
     * dagger.android calls this to inject Android framework objects through the injected
     * dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    companion object {
        @JvmStatic
        lateinit var application: VallelixApplication
            /**
             * Assigned only in onCreate, so other code can read it but not replace it.
             */
            private set

        @JvmStatic
        var TAG: String = VallelixApplication::class.java.name ?: "VallelixApplication"

        @JvmStatic
        fun getDefaultLocaleTag(): String {
            // For example, a Dutch locale for the Netherlands gives "nl-NL".
            return Locale.getDefault().toLanguageTag() // Returns lang-script-country-variant
        }

        @JvmStatic
        fun getNavigationService(): NavigationService {
            return getAppComponent().getNavigationService()
        }

        @JvmStatic
        fun getAppComponent(): AppComponent {
            return application.appComponent
        }

        // For Kotlin callers that read VallelixApplication.appComponent; same object as getAppComponent().
        val appComponent: AppComponent
            /**
             * JvmName makes Java see this getter as appComponent().
             */
            @JvmName("appComponent") get() = application.appComponent

        /**
         * Throws if read in a process where onCreate returned before LeakCanary.install.
         */
        val refWatcher : RefWatcher
            @JvmStatic
            get() = application.refWatcher
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Only networks with the internet capability are matched, and networkAppearedCallback is
        // told when one becomes available.
        val networkRequest = NetworkRequest.Builder()
                .addCapability(NET_CAPABILITY_INTERNET)
                .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkAppearedCallback)

        emitterSocket.connect()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        // Unregisters the same instance registered on ON_START, and because start and stop
        // alternate, it is never registered twice.
        connectivityManager.unregisterNetworkCallback(networkAppearedCallback)

        emitterSocket.disconnect()
    }
}
