/*
 * Keeps a feature toggle model in memory behind a BehaviorSubject and stores it as JSON in private
 * SharedPreferences. On construction it loads the stored model on the IO scheduler, but only in
 * development builds; other builds start from a default model. Reads go through the subject, so
 * get, apply and getApiVersion wait until that first model arrives. save writes to preferences,
 * clears the memoized API version, then pushes the new model.
 */
package com.vallelix.storage.repository.featuretoggle

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.vallelix.Environment
import com.vallelix.dagger.IoScheduler
import com.vallelix.util.apiVersionsComparator
import com.vallelix.util.extractApiVersions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class LocalFeatureToggleRepository constructor(
    private val context: Context,
    private val gson: Gson,
    private val environment: Environment,
    @IoScheduler private val scheduler: Scheduler,
) {
    /**
     * Stays empty until init pushes the first model, then replays the latest model to each new
     * subscriber.
     */
    private val cache = BehaviorSubject.create<LocalFeatureToggleModel>()

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    /**
     * Memo for getApiVersion, read and written under the instance lock and cleared by save.
     */
    @Volatile
    private var cachedApiVersion: String? = null

    init {
        Completable
            .fromCallable {
                // A missing key also yields a default model.
                val model = if (environment.isDevelopmentBuild) {
                    prefs.getString(PREFS_KEY, null)?.let { gson.fromJson(it, LocalFeatureToggleModel::class.java) }
                        ?: LocalFeatureToggleModel()
                } else LocalFeatureToggleModel()

                cache.onNext(model)
            }
            .subscribeOn(scheduler)
            .subscribe()
    }

    fun observe(): Observable<LocalFeatureToggleModel> {
        // Skips a saved model equal to the current one, by the model's equals.
        return cache.observeOn(scheduler).distinctUntilChanged()
    }

    fun get(): Single<LocalFeatureToggleModel> {
        // Emits the current model once, waiting for the first push from init if nothing is loaded
        // yet.
        return cache.observeOn(scheduler).firstOrError()
    }

    fun apply(action: LocalFeatureToggleModel.() -> LocalFeatureToggleModel) {
        // Blocks the caller until a model is available, then saves the transformed copy.
        val model = get().blockingGet()

        save(action(model))
    }

    @Synchronized
    fun save(modelLocal: LocalFeatureToggleModel) {
        // Cleared so the next getApiVersion call recomputes from the new toggles.
        cachedApiVersion = null
        val s = gson.toJson(modelLocal)
        // The preferences apply() writes asynchronously, so the in-memory push below does not wait
        // for disk.
        prefs.edit().putString(PREFS_KEY, s).apply()

        cache.onNext(modelLocal)
    }

    fun getApiVersion(): Single<String> {
        // No observeOn hop: the interceptor blocks on this from an IO thread whose worker may
        // already be released to the pool, and waiting there for an IO worker can deadlock.
        return cache.firstOrError().map { toggles ->
            synchronized(this) {
                // The first call computes and stores the version, and later calls return it until
                // save clears it; e.g. a development build with no toggle versions gets 1.9.0.
                cachedApiVersion ?: (if (environment.isDevelopmentBuild) {
                    calculateApiVersion(toggles) ?: FALLBACK_API_VERSION
                } else {
                    FALLBACK_API_VERSION
                })
                    .also { cachedApiVersion = it }
            }
        }
    }

    /**
     * Finds the max API version (like 1.22.0) among all the available toggles.
     * Returns null when there is none; the caller then falls back to [FALLBACK_API_VERSION].
     */
    private fun calculateApiVersion(model: LocalFeatureToggleModel): String? {
        // Which version counts as the maximum is defined by apiVersionsComparator; an empty list
        // gives null.
        return model.extractApiVersions().maxWithOrNull(apiVersionsComparator())
    }

    companion object {
        private const val PREFS_NAME = "toggles_prefs"
        private const val PREFS_KEY = "toggles"
        private const val FALLBACK_API_VERSION = "1.9.0"
    }
}
