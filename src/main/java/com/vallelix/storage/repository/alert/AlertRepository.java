/*
 * Declares an asynchronous, listener-based contract: the methods return nothing and report later
 * through the nested callback interfaces, which the caller supplies on each call.
 */
package com.vallelix.storage.repository.alert;

import com.vallelix.model.Alert;

import java.util.List;

/**
 * The user's alerts (notifications) of a network, read from the server page by page.
 */
public interface AlertRepository {

    /**
     * One page of alerts created before dateBefore (an ISO instant), newest first; a null
     * dateBefore asks for the newest page.
     */
    void getAlerts(String networkEid, int limit, String dateBefore, AlertCollectionListener listener, ErrorListener errorListener);

    /**
     * Marks one alert read on the server; only a failure is reported.
     */
    void markAlertRead(String networkEid, String alertEid, ErrorListener errorListener);

    /**
     * Marks every alert of the network read on the server; only a failure is reported.
     */
    void markAlertsRead(String networkEid, ErrorListener errorListener);

    /**
     * Gets one page of alerts; to read further back, pass the creation time of the oldest alert on
     * this page as the next dateBefore.
     */
    interface AlertCollectionListener {
        void onSuccess(List<Alert> alerts);
    }

    /**
     * Shared by all three methods; for the two mark-read calls it is the only callback.
     */
    interface ErrorListener {
        void onFailure(Throwable error);
    }
}
