/*
 * Tells Dagger how to build the app-wide EmitterSocket from the emitter URL of the injected
 * Environment.
 */
package com.vallelix.dagger.modules

import com.vallelix.Environment
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.service.emitter.EmitterSocketImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The one emitter socket of the app, pointed at the environment's emitter URL.
 */
@Module
object EmitterModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideEmitterSocket(environment: Environment): EmitterSocket =
            EmitterSocketImpl(environment.emitterUrl)
}
