// Stand-in for the Vallelix app's socket.io emitter service (a test/run stand-in, not the
// product's server), on netty-socketio: the app's EmitterSocketImpl (socket.io-client 1.0.0,
// Engine.IO v3, websocket transport) connects to it at Environment.emitterUrl.
package com.vallelix.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Protocol, as the app's EmitterSocketImpl and NotificationBus use it (the channel name is also the
 * socket.io event name, the payload one JSON object):
 * <ul>
 * <li>client emits "subscribe" {channel, accessToken?} once connected, for each channel it listens
 * to (again after every reconnect), and "unsubscribe" {channel} when it stops; the ack (if asked
 * for) answers {channel, subscribed}. A given accessToken must be valid.</li>
 * <li>client emits "presence" {accessToken, connectionId, deviceType, network, status, user,
 * deviceId?} on each connect: the token authenticates the connection and sets the user's presence
 * (connectionId is made by the app for each connection); a disconnect sets it offline again.</li>
 * <li>server sends membership, timeline, alert, presence and DND events on the channels below.</li>
 * </ul>
 */
public final class Emitter {

    // Channel names, as the app's services build them.
    /** MembershipsService: {user, rev: "group", event: create|delete|role_change, group, role}. */
    static String membershipChannel(String user, String network) {
        return "my_memberships:" + user + ":" + network;
    }

    /** TimelineWatcher (the network timeline is the timelines of the user's groups): {event, message, parent?}. */
    static String groupTimelineChannel(String group, String network) {
        return "group_timeline:" + group + ":" + network;
    }

    static String userTimelineChannel(String user, String network) {
        return "user_timeline:" + user + ":" + network;
    }

    /** BadgeService: {event: create|read, alert?, numUnread}. */
    static String alertsChannel(String user, String network) {
        return "my_alerts:" + user + ":" + network;
    }

    /** PresenceService: {user, status: online|offline, lastOnline?}. */
    static String presenceChannel(String network) {
        return "presence:" + network;
    }

    /** DndService, on the active network: {user, dndEnabled}. */
    static String dndChannel(String network) {
        return "dnd:" + network;
    }

    private final Store store;
    private final SocketIOServer server;
    private final int port;
    /** socket session id -> user eid, for connections that authenticated. */
    private final Map<UUID, String> connections = new HashMap<>();

    Emitter(Store store, int port) {
        this.store = store;
        this.port = port == 0 ? freePort() : port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(this.port);
        config.getSocketConfig().setReuseAddress(true);
        // The app's OkHttp offers permessage-deflate, on which netty-socketio's compression handler
        // fails here without a trace (no frame ever leaves): frames go uncompressed.
        config.setWebsocketCompression(false);
        server = new SocketIOServer(config);

        server.addDisconnectListener(client -> {
            synchronized (store) {
                String userEid = connections.remove(client.getSessionId());
                if (userEid != null && !connections.containsValue(userEid)) {
                    store.setPresence(store.users.get(userEid), "offline");
                }
            }
        });
        server.addEventListener("presence", Map.class, (client, data, ack) -> {
            Object token = data.get("accessToken");
            Store.User u = authenticate(client, token == null ? null : token.toString());
            if (u != null) {
                synchronized (store) {
                    store.setPresence(u, "offline".equals(data.get("status")) ? "offline" : "online");
                }
            }
            if (ack.isAckRequested()) ack.sendAckData(answer("user", u == null ? null : u.eid, "accepted", u != null));
        });
        server.addEventListener("subscribe", Object.class, (client, data, ack) -> {
            String channel = channelOf(data);
            boolean ok = channel != null && tokenOk(client, data);
            if (ok) client.joinRoom(channel);
            if (ack.isAckRequested()) ack.sendAckData(answer("channel", channel, "subscribed", ok));
            if (!ok) client.sendEvent("unauthorized", answer("channel", channel, "subscribed", false));
        });
        server.addEventListener("unsubscribe", Object.class, (client, data, ack) -> {
            String channel = channelOf(data);
            if (channel != null) client.leaveRoom(channel);
            if (ack.isAckRequested()) ack.sendAckData(answer("channel", channel, "subscribed", false));
        });
    }

    public int port() {
        return port;
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    Set<UUID> subscribers(String channel) {
        Set<UUID> sessions = new HashSet<>();
        for (SocketIOClient client : server.getRoomOperations(channel).getClients()) {
            sessions.add(client.getSessionId());
        }
        return sessions;
    }

    /** Sends one event to every socket subscribed to the channel. */
    void publish(String channel, Map<String, Object> payload) {
        server.getRoomOperations(channel).sendEvent(channel, payload);
    }

    private Store.User authenticate(SocketIOClient client, String token) {
        synchronized (store) {
            Store.User u = store.userForAccessToken(token);
            if (u != null) connections.put(client.getSessionId(), u.eid);
            return u;
        }
    }

    /** A subscribe without a token is let through; one with a token needs it to be valid. */
    private boolean tokenOk(SocketIOClient client, Object data) {
        if (!(data instanceof Map) || ((Map<?, ?>) data).get("accessToken") == null) return true;
        return authenticate(client, ((Map<?, ?>) data).get("accessToken").toString()) != null;
    }

    private static String channelOf(Object data) {
        if (data instanceof String) return (String) data;
        if (data instanceof Map) {
            Object channel = ((Map<?, ?>) data).get("channel");
            return channel == null ? null : channel.toString();
        }
        return null;
    }

    private static Map<String, Object> answer(String key, Object value, String flag, boolean ok) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, value);
        answer.put(flag, ok);
        return answer;
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            socket.setReuseAddress(true);
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
