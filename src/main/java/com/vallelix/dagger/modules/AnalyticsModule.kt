/*
 * Binds the Analytics interface to FirebaseAnalyticsImpl, so injecting Analytics yields that
 * implementation.
 */
package com.vallelix.dagger.modules

import com.vallelix.usecase.kvi.Analytics
import com.vallelix.usecase.kvi.FirebaseAnalyticsImpl

import dagger.Binds
import dagger.Module

@Module
interface AnalyticsModule {

    @Binds
    fun provideFirebaseImpl(impl: FirebaseAnalyticsImpl): Analytics
}
