/*
 * Declares a listener-based contract: every method returns at once and later reports through one
 * of the nested single-method listeners or the shared ErrorListener. Terms of use and the privacy
 * statement each have a read and an accept call taking a version string. The legal notice can only
 * be read.
 */
package com.vallelix.storage.repository.network;

import com.vallelix.model.LegalNotice;
import com.vallelix.model.Network;
import com.vallelix.model.NetworkAggregate;
import com.vallelix.model.PrivacyStatement;
import com.vallelix.model.Terms;

import java.util.List;

/**
 * The user's networks and each network's legal documents, read from the server. Networks that are
 * read are also stored locally, where NetworkRepositoryRx observes them.
 */
public interface NetworkRepository {

    /**
     * All networks the user belongs to.
     */
    void getNetworks(NetworkCollectionListener listener, ErrorListener errorListener);

    /**
     * One network with the user's pending preconditions (terms, privacy statement, password
     * reset); readable before those are fulfilled.
     */
    void getNetwork(String networkEid, NetworkListener listener, ErrorListener errorListener);

    /**
     * Loads the network with what the app needs to open it (the user's network profile, group
     * types, groups, apps and feature announcements) and stores all of it locally: the profile
     * becomes the active profile user.
     */
    void getNetworkAggregate(String networkEid, NetworkAggregateListener listener, ErrorListener errorListener);

    /**
     * Reads the network's current terms of use; they are accepted through acceptTermsAndConditions
     * with a version string.
     */
    void getTermsAndConditions(String networkEid, TermsListener listener, ErrorListener errorListener);

    /**
     * Accepts the terms of use of this version; afterwards no terms are pending. The server does not
     * return the terms, so the listener gets null.
     */
    void acceptTermsAndConditions(String networkEid, String version, TermsListener listener, ErrorListener errorListener);

    /**
     * Reads the network's current privacy statement; it is accepted through acceptPrivacyStatement
     * with a version string.
     */
    void getPrivacyStatement(String networkEid, PrivacyStatementListener listener, ErrorListener errorListener);

    /**
     * Accepts the privacy statement of this version. The server does not return the statement, so
     * the listener gets null.
     */
    void acceptPrivacyStatement(String networkEid, String version, PrivacyStatementListener listener, ErrorListener errorListener);

    /**
     * The legal notice has no accept call; it is only read.
     */
    void getLegalNotice(String networkEid, LegalNoticeListener listener, ErrorListener errorListener);

    /**
     * Gets the whole list in one callback; there is no paging.
     */
    interface NetworkCollectionListener {
        void onSuccess(List<Network> data);
    }

    interface NetworkListener {
        void onSuccess(Network network);
    }

    interface NetworkAggregateListener {
        void onSuccess(NetworkAggregate networkAggregate);
    }

    /**
     * Also used by acceptTermsAndConditions, where its argument is null.
     */
    interface TermsListener {
        void onSuccess(Terms terms);
    }

    /**
     * Also used by acceptPrivacyStatement, where its argument is null.
     */
    interface PrivacyStatementListener {
        void onSuccess(PrivacyStatement statement);
    }

    interface LegalNoticeListener {
        void onSuccess(LegalNotice legalNotice);
    }

    /**
     * The one error listener used by every method of the interface.
     */
    interface ErrorListener {
        void onFailure(Throwable throwable);
    }
}
