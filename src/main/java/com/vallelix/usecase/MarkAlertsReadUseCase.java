/*
 * Asks the alert repository to mark a whole network's alerts read, and reports any failure as a
 * warning tagged with TAG that names the network. Nothing is returned to the caller.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.util.Logger;

/**
 * Marks every alert of a network read on the server.
 */
public class MarkAlertsReadUseCase {
    public static final String TAG = MarkAlertsReadUseCase.class.getSimpleName();

    private final AlertRepository repository;

    public MarkAlertsReadUseCase(AlertRepository repository) {
        this.repository = repository;
    }

    /**
     * Fire and forget: a failure is only logged.
     */
    public void markAlertsRead(final String networkEid) {
        repository.markAlertsRead(networkEid, new AlertRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable error) {
                // networkEid is final so the anonymous listener can capture it for this message.
                Logger.reportWarning(TAG, "Marking the alerts of " + networkEid + " read failed", error);
            }
        });
    }
}
