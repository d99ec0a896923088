/*
 * Hands Dagger the Clock that injected code reads the current time from.
 */
package com.vallelix.dagger.modules;

import org.threeten.bp.Clock;

import dagger.Module;
import dagger.Provides;

/**
 * The clock that time-dependent code reads "now" from, so tests can hand in a fixed clock by
 * replacing this module.
 */
@Module
public class ClockModule {

    /**
     * No scope, so Dagger calls this again for every injection.
     */
    @Provides
    public Clock providesClock() {
        // The device clock in the device's time zone, read anew on every instant() call.
        return Clock.systemDefaultZone();
    }
}
