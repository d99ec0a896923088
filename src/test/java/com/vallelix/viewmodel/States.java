/*
 * States records, in order, every value a view model's LiveData delivers, acting as both the
 * lifecycle owner and the observer. Its static helpers sign in the way the main screen does and
 * build view models from the app's factory. await polls through ServerTest.await until the latest
 * state meets a condition. settle idles Robolectric's main looper until no new state arrives for
 * one round.
 */
package com.vallelix.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.storage.repository.network.NetworkRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowLooper;

/**
 * A started screen's stand-in for the view model tests: it observes a view model's states as a
 * fragment does and keeps every state delivered, in order.
 */
public final class States<S> implements LifecycleOwner, Observer<S> {

    /**
     * The registry belongs to this object, and it is never moved to DESTROYED, so observers added
     * with this owner are never removed.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    /**
     * This list is public because tests take sublists by index to isolate the states of one load.
     */
    public final List<S> all = new ArrayList<>();

    public States() {
        // LiveData delivers only to owners that are at least STARTED, so RESUMED here makes
        // delivery start as soon as a view model is observed.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    /** The view model of this class as the screens get it: from the app's VallelixViewModelFactory. */
    public static <T extends ViewModel> T viewModel(Class<T> type) {
        return AppGraph.get(VallelixViewModelFactory.class).create(type);
    }

    /** Signs in and stores the network and the user's profile in it, as the main screen does at start. */
    public static void signIn(String user, String password) throws InterruptedException {
        AppGraph.signIn(user, password);
        // A one-element array serves as the counter because lambdas cannot assign a local
        // variable. Each success callback adds one, so 2 means both requests were answered.
        int[] stored = new int[1];
        NetworkRepository networks = AppGraph.get(NetworkRepository.class);
        networks.getNetworkAggregate("net-1", a -> stored[0]++, e -> fail(e.toString()));
        networks.getNetwork("net-1", n -> stored[0]++, e -> fail(e.toString()));
        ServerTest.await(() -> stored[0] == 2);
        // This repeats the wait's condition, so a timeout fails here with a clear assertion.
        assertEquals(2, stored[0]);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onChanged(S state) {
        // Every delivery is appended, including one equal to the previous state.
        all.add(state);
    }

    public S last() {
        // This throws IndexOutOfBoundsException when nothing has been delivered; await checks for
        // that case and settle does not.
        return all.get(all.size() - 1);
    }

    /** Waits until the latest state meets the condition, and hands that state out. */
    public S await(Predicate<S> condition) throws InterruptedException {
        // Only the latest state is tested, so a state that met the condition but was replaced
        // before a check is missed.
        ServerTest.await(() -> !all.isEmpty() && condition.test(last()));
        assertTrue("no state met the condition; last: " + (all.isEmpty() ? null : last()),
                !all.isEmpty() && condition.test(last()));
        return last();
    }

    /** Waits until no new state has come for half a second, and hands out the latest one. */
    public S settle() throws InterruptedException {
        int seen = -1;
        // Each round idles the looper ten times with 50 ms sleeps, about half a second, and the
        // loop stops when a round adds no state. Because seen starts at -1, at least one round
        // always runs. For example, one state arriving in the first round makes the second round
        // end the loop after about one second. The 20-round cap bounds the wait at about ten
        // seconds.
        for (int i = 0; i < 20 && seen != all.size(); i++) {
            seen = all.size();
            for (int j = 0; j < 10; j++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
        }
        return last();
    }
}
