/*
 * Coalesces a burst of values into one callback. debounce removes the previous Runnable from a
 * main-thread Handler and posts a new one after the delay, so only the newest value survives.
 * pending holds the single queued Runnable and is updated by debounce, cancel and run.
 */
package com.vallelix.ui.view;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Delivers only the last of a burst of values: each {@link #debounce(Object)} restarts the wait,
 * and {@link #onActivated(Object)} runs on the main thread once no new value has come for the
 * delay. Observing a lifecycle drops a pending value when that lifecycle is destroyed.
 */
public abstract class Debouncer<T> implements LifecycleEventObserver {

    /**
     * Delay used by the no-argument constructor, in milliseconds.
     */
    public static final long DEFAULT_DELAY_MILLIS = 300L;

    /**
     * Bound to the main looper, so onActivated runs on the main thread whatever thread called
     * debounce.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delayMillis;
    private Runnable pending;

    public Debouncer() {
        this(DEFAULT_DELAY_MILLIS);
    }

    public Debouncer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * Replaces any value still waiting; null is passed on like any other value.
     */
    public void debounce(final T value) {
        cancel();
        pending = new Runnable() {
            @Override
            public void run() {
                // Cleared before the callback, so a debounce made from onActivated finds nothing
                // to cancel and queues normally.
                pending = null;
                onActivated(value);
            }
        };
        // With the 300 ms default, values at 0, 100 and 250 ms produce one call, with the 250 ms
        // value, at 550 ms.
        handler.postDelayed(pending, delayMillis);
    }

    private void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    /**
     * Called with the last debounced value once the delay has passed without a newer one.
     */
    public abstract void onActivated(T value);

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Other lifecycle events leave a pending value in place.
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }
}
