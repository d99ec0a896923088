/*
 * Declares the sign-in contract. loginInfoForUsername tells whether login applies or the SAML path
 * through loginWithSamlRedirect does. loginWithSamlRedirect is the only synchronous call; every
 * other call reports through the nested listeners.
 */
package com.vallelix.storage.repository.auth;

import com.vallelix.model.LoginInfoResponse;

/**
 * Signing in and out at the authorization server. The tokens it receives are stored through
 * SharedStorageUtils, where the API interceptors read them.
 */
public interface AuthRepository {

    /**
     * Password login: on success the access and refresh tokens and the user name are stored.
     */
    void login(String username, String password, Listener listener, ErrorListener errorListener);

    /**
     * Tells how this user name logs in: with a password (DEFAULT) or at a SAML identity provider.
     */
    void loginInfoForUsername(String username, LoginInfoListener listener, ErrorListener errorListener);

    /**
     * Stores the tokens a SAML login hands back in the fragment of its redirect,
     * vallelix://login/#at=&lt;access&gt;&amp;rt=&lt;refresh&gt;&amp;xi=&lt;seconds&gt;. Returns false,
     * storing nothing, when the redirect lacks either token (a failed login carries error_code).
     */
    boolean loginWithSamlRedirect(String redirectUrl);

    /**
     * Revokes the stored refresh and access tokens at the server. The tokens are read when this is
     * called, so the local session may be cleared right after.
     */
    void invalidateToken(Listener listener, ErrorListener errorListener);

    /**
     * Carries no data: for login and invalidateToken the result is the changed token state in
     * storage.
     */
    interface Listener {
        void onSuccess();
    }

    /**
     * Gets the server's description of how the user name signs in.
     */
    interface LoginInfoListener {
        void onSuccess(LoginInfoResponse loginInfoResponse);
    }

    /**
     * The single error type shared by every asynchronous call of this interface.
     */
    interface ErrorListener {
        void onError(Throwable t);
    }
}
