/*
 * Multiplexes real-time channels over one EmitterSocket. Callers subscribe listeners under a full
 * channel name or under a network channel name. The first listener of a channel binds it, which
 * sets the socket listener and emits subscribe, and the last one to leave unbinds it. While the
 * socket is not connected only the maps change, and bindAll binds whatever they hold on each
 * CONNECTED. dispatch checks every incoming message against the current maps, so messages from
 * dropped or moved bindings are discarded.
 */
package com.vallelix.service;

import android.util.Log;

import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.util.SharedStorageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's in-process relay of the emitter's real-time events. Any number of listeners may share
 * a channel; the socket sees one listener per channel, and the emitter one subscription.
 * <p>
 * Handshake: for each channel the bus emits "subscribe" {channel, accessToken} once the socket is
 * connected, and "unsubscribe" {channel} when the channel's last listener goes. A connection keeps
 * neither its channel listeners nor the emitter's subscriptions, so every channel is bound and
 * subscribed again each time the socket reaches CONNECTED.
 * <p>
 * Channels named with {@link #subscribeToActiveNetwork} belong to the network that is active at
 * the time: "&lt;name&gt;:&lt;networkEid&gt;". Switching networks goes through a reconnect, which
 * moves them to the new network.
 */
public class NotificationBus {
    private static final String TAG = "NotificationBus";

    static final String EVENT_SUBSCRIBE = "subscribe";
    static final String EVENT_UNSUBSCRIBE = "unsubscribe";

    private final EmitterSocket socket;
    private final SharedStorageUtils sharedStorageUtils;

    /** Channel name -> its listeners, for channels named in full by the caller. */
    private final Map<String, Set<ChannelListener>> channelListeners = new HashMap<>();

    /** Channel name without network -> its listeners, for channels of the active network. */
    private final Map<String, Set<ChannelListener>> networkChannelListeners = new HashMap<>();

    /** Channel name without network -> the full channel it is bound to on this connection. */
    private final Map<String, String> boundNetworkChannels = new HashMap<>();

    public NotificationBus(EmitterSocket socket, SharedStorageUtils sharedStorageUtils) {
        this.socket = socket;
        this.sharedStorageUtils = sharedStorageUtils;

        // Registered once for the bus's whole life, so every reconnect, including one after
        // destroy, rebinds whatever is subscribed at that moment.
        socket.addStatusListener(EmitterSocket.Status.CONNECTED, new EmitterSocket.StatusListener() {
            @Override
            public void onStatusChange() {
                bindAll();
            }
        });
    }

    /**
     * Adding the same listener to a channel twice has no effect.
     */
    public synchronized void subscribe(String channel, ChannelListener listener) {
        Set<ChannelListener> listeners = channelListeners.get(channel);
        if (listeners == null) {
            listeners = new LinkedHashSet<>();
            channelListeners.put(channel, listeners);
            // Only the first listener binds; while disconnected the set is just stored, and
            // bindAll binds it on the next CONNECTED.
            if (isConnected()) {
                bind(channel, channel, false, listeners);
            }
        }
        // Adding after binding is fine: the bound socket listener reads this same set, and the
        // lock keeps dispatch out meanwhile.
        listeners.add(listener);
    }

    public synchronized void unsubscribe(String channel, ChannelListener listener) {
        Set<ChannelListener> listeners = channelListeners.get(channel);
        // An unknown channel or listener returns early, so a repeated unsubscribe is harmless.
        if (listeners == null || !listeners.remove(listener)) {
            return;
        }

        if (listeners.isEmpty()) {
            // The map entry goes even while disconnected, which keeps bindAll from binding it
            // again; a connection that never had the channel has nothing to unbind.
            channelListeners.remove(channel);
            if (isConnected()) {
                unbind(channel);
            }
        }
    }

    /**
     * Listens on "&lt;name&gt;:&lt;networkEid&gt;" of whichever network is active; nothing is
     * received while no network is selected.
     */
    public synchronized void subscribeToActiveNetwork(String name, ChannelListener listener) {
        Set<ChannelListener> listeners = networkChannelListeners.get(name);
        if (listeners == null) {
            listeners = new LinkedHashSet<>();
            networkChannelListeners.put(name, listeners);
            if (isConnected()) {
                // With no network selected nothing is bound yet; the name waits in
                // networkChannelListeners until a later bindAll finds a network.
                bindNetworkChannel(name, listeners);
            }
        }
        listeners.add(listener);
    }

    public synchronized void unsubscribeFromActiveNetwork(String name, ChannelListener listener) {
        Set<ChannelListener> listeners = networkChannelListeners.get(name);
        if (listeners == null || !listeners.remove(listener)) {
            return;
        }

        if (listeners.isEmpty()) {
            networkChannelListeners.remove(name);
            // Null when the name was never bound, for example when no network was selected at bind
            // time; then nothing is sent.
            String channel = boundNetworkChannels.remove(name);
            if (channel != null && isConnected()) {
                unbind(channel);
            }
        }
    }

    /**
     * Drops every channel and listener, as on logout. The bus stays usable: later subscriptions
     * work as before.
     */
    public synchronized void destroy() {
        // Unbinding only makes sense on a live connection; otherwise clearing the maps is enough,
        // since bindAll binds only what they hold.
        if (isConnected()) {
            for (String channel : channelListeners.keySet()) {
                unbind(channel);
            }
            for (String channel : boundNetworkChannels.values()) {
                unbind(channel);
            }
        }

        channelListeners.clear();
        networkChannelListeners.clear();
        boundNetworkChannels.clear();
    }

    private boolean isConnected() {
        return socket.getStatus() == EmitterSocket.Status.CONNECTED;
    }

    /**
     * Runs on every CONNECTED: the new connection has no channel listeners and no subscriptions.
     */
    private synchronized void bindAll() {
        for (Map.Entry<String, Set<ChannelListener>> entry : channelListeners.entrySet()) {
            bind(entry.getKey(), entry.getKey(), false, entry.getValue());
        }

        // Cleared first so each network channel is computed with the current network. A "dnd"
        // channel bound as dnd:A becomes dnd:B after switching to network B, and a late message
        // for dnd:A is then dropped in dispatch.
        boundNetworkChannels.clear();
        for (Map.Entry<String, Set<ChannelListener>> entry : networkChannelListeners.entrySet()) {
            bindNetworkChannel(entry.getKey(), entry.getValue());
        }
    }

    private void bindNetworkChannel(String name, Set<ChannelListener> listeners) {
        String networkEid = sharedStorageUtils.getNetworkEid();
        if (networkEid == null) {
            return;
        }

        // For name dnd and network n1 the channel is dnd:n1, recorded in boundNetworkChannels
        // before binding.
        String channel = name + ":" + networkEid;
        boundNetworkChannels.put(name, channel);
        bind(channel, name, true, listeners);
    }

    /**
     * The socket listener relays to the live listener set, so listeners added later to a bound
     * channel receive its messages too.
     */
    private void bind(final String channel, final String key, final boolean networkChannel,
                      final Set<ChannelListener> listeners) {
        socket.setChannelListener(channel, new EmitterSocket.ChannelListener() {
            @Override
            public void onMessage(JSONObject data) {
                // The closure keeps this binding's channel, key and set, so dispatch can tell
                // whether the binding is still the current one.
                dispatch(channel, key, networkChannel, listeners, data);
            }
        });

        try {
            JSONObject data = new JSONObject().put("channel", channel);
            String accessToken = sharedStorageUtils.getValidAccessToken();
            // Without a valid token, the subscribe is sent with the channel alone.
            if (accessToken != null) {
                data.put("accessToken", accessToken);
            }
            socket.emit(EVENT_SUBSCRIBE, data);
        } catch (JSONException e) {
            Log.w(TAG, "Could not subscribe to " + channel, e);
        }
    }

    private void unbind(String channel) {
        // The socket listener goes first, so no later message of the channel reaches dispatch
        // through it.
        socket.unsetChannelListener(channel);

        try {
            socket.emit(EVENT_UNSUBSCRIBE, new JSONObject().put("channel", channel));
        } catch (JSONException e) {
            Log.w(TAG, "Could not unsubscribe from " + channel, e);
        }
    }

    /**
     * Listeners are called outside the lock, on a copy, so they may subscribe and unsubscribe
     * while being notified.
     */
    private void dispatch(String channel, String key, boolean networkChannel,
                          Set<ChannelListener> listeners, JSONObject data) {
        List<ChannelListener> targets;
        synchronized (this) {
            // A message that arrives after its channel was dropped, or for a network channel that
            // has since moved to another network, is not delivered.
            boolean current = networkChannel
                    ? channel.equals(boundNetworkChannels.get(key)) && networkChannelListeners.get(key) == listeners
                    : channelListeners.get(channel) == listeners;
            // Sets are compared by identity. After the last listener unsubscribes and a new one
            // subscribes, the channel has a new set, so a message arriving through the old
            // binding's set is dropped.
            if (!current) {
                return;
            }
            targets = new ArrayList<>(listeners);
        }

        for (ChannelListener listener : targets) {
            listener.onNotification(data);
        }
    }

    public interface ChannelListener {
        void onNotification(JSONObject notification);
    }
}
