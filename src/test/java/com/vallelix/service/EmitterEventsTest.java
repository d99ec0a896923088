/*
 * Drives the emitter socket by opening the main screen against the stub server's store. One test
 * watches dirk's presence in the store change from offline to online. The other opens bob's main
 * screen and waits for the socket to connect, for his first memberships to load and for a new
 * subscriber on his membership channel. It then joins and leaves g-social through the use cases,
 * and checks that the listener and getGroups both follow. The @After removes bob's role, so each
 * test starts with bob outside g-social.
 */
package com.vallelix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.model.Group;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.stubserver.Store;
import com.vallelix.usecase.JoinGroupUseCaseRx;
import com.vallelix.usecase.LeaveGroupUseCaseRx;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen connects the emitter socket: the user's presence is submitted on it, and
 * MembershipsService follows the user's memberships on its channel (a group joined or left on the
 * server reaches its listeners).
 */
@RunWith(RobolectricTestRunner.class)
public class EmitterEventsTest extends ServerTest {

    @After
    public void bobLeaves() {
        server.store().groups.get("g-social").roles.remove("u-bob");
    }

    /**
     * A linear scan of the service's current groups by eid. It returns false when the list is
     * empty.
     */
    private static boolean isMember(MembershipsService memberships, String groupEid) {
        for (Group group : memberships.getGroups()) {
            if (groupEid.equals(group.getEid())) return true;
        }
        return false;
    }

    @Test
    public void presenceIsSubmittedOnceTheSocketConnects() throws Exception {
        Store.User dirk = server.store().users.get("u-dirk");
        assertEquals("offline", dirk.presence);
        AppGraph.openMainScreen("dirk@partner.example", "dirk123");
        // The store field is changed asynchronously after the socket connects, so it is awaited
        // before it is asserted.
        await(() -> "online".equals(dirk.presence));
        assertEquals("online", dirk.presence);
    }

    @Test
    public void groupJoinedAndLeftReachesTheMembershipListeners() throws Exception {
        // Sockets of earlier tests' apps may stay subscribed or drop at any time: wait for a socket that was not subscribed before.
        Set<UUID> earlier = server.subscribers("my_memberships:u-bob:net-1");
        AppGraph.openMainScreen("bob@example.com", "bob123");
        EmitterSocket socket = AppGraph.get(EmitterSocket.class);
        MembershipsService memberships = AppGraph.get(MembershipsService.class);
        // The wait also covers g-general, a group bob already belongs to, so the initial
        // membership list has loaded before the absence of g-social is asserted. Without it, that
        // assertion could pass on an empty list.
        await(() -> socket.getStatus() == EmitterSocket.Status.CONNECTED && isMember(memberships, "g-general"));
        assertEquals(EmitterSocket.Status.CONNECTED, socket.getStatus());
        assertTrue(!isMember(memberships, "g-social"));
        // The subscriber set captured before the screen opened lets this wait end only when a
        // subscriber ID outside it appears. That subscriber is this app's socket, so the join
        // below is not published before it listens.
        await(() -> !earlier.containsAll(server.subscribers("my_memberships:u-bob:net-1")));

        List<String> added = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        memberships.addMembershipListener(new MembershipsService.MembershipListener() {
            @Override
            public void onAddGroup(Group group) {
                added.add(group.getEid());
            }

            @Override
            public void onRemoveGroup(Group group) {
                removed.add(group.getEid());
            }
        });

        // subscribe() only starts the join. Its effect on the client is observed through the
        // listener, not through the returned stream.
        AppGraph.get(JoinGroupUseCaseRx.class).execute("net-1", "g-social").subscribe();
        await(() -> added.contains("g-social"));
        assertTrue(isMember(memberships, "g-social"));

        AppGraph.get(LeaveGroupUseCaseRx.class).execute("net-1", "g-social").subscribe();
        await(() -> removed.contains("g-social"));
        assertTrue(!isMember(memberships, "g-social"));
    }
}
