/*
 * Supplies RxJava schedulers under qualifier annotations, so an injected class picks its thread
 * pool by qualifier. Each provider is static through @JvmStatic on the object and returns the
 * library's shared scheduler for that kind of work.
 */
package com.vallelix.dagger.modules

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.IoScheduler
import com.vallelix.dagger.NewThreadScheduler
import com.vallelix.dagger.SingleThreadScheduler
import com.vallelix.dagger.TimerScheduler
import com.vallelix.dagger.UiScheduler

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
object RxModule {

    @JvmStatic
    @Provides
    @IoScheduler
    fun provideIoScheduler(): Scheduler =
            Schedulers.io()

    @JvmStatic
    @Provides
    @NewThreadScheduler
    fun provideNewThreadScheduler(): Scheduler =
            Schedulers.newThread()

    @JvmStatic
    @Provides
    @UiScheduler
    fun provideUiScheduler(): Scheduler =
            AndroidSchedulers.mainThread()

    @JvmStatic
    @Provides
    @ComputationScheduler
    fun computationScheduler(): Scheduler =
        Schedulers.computation()

    /**
     * This returns the same Schedulers.computation() pool as the ComputationScheduler binding, so
     * work under either qualifier competes for the same threads.
     */
    @JvmStatic
    @Provides
    @TimerScheduler
    fun provideTimerScheduler(): Scheduler =
        Schedulers.computation()

    @JvmStatic
    @Provides
    @SingleThreadScheduler
    fun provideSingleThreadScheduler(): Scheduler =
        Schedulers.single()
}
