/*
 * Declares an interface only; signRequest answers through one listener that carries both success
 * and failure, unlike the separate error listeners of the other repositories here.
 */
package com.vallelix.storage.repository.app;

/**
 * Apps of a network that open as web apps: the server signs the request that opens them.
 */
public interface AppRepository {

    /**
     * Asks the server for the app's URL and a signed request for this position, locale and app
     * data; the answer or the failure goes to the listener.
     */
    void signRequest(String networkId, String appId, String position, String locale, String appData, SignedRequestListener listener);

    /**
     * The app URL and the signed request arrive together in one callback.
     */
    interface SignedRequestListener {
        void onSuccess(String appUrl, String signedRequest);

        void onFailure(Throwable throwable);
    }
}
