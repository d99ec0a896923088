/*
 * Sends one alert's read state through the alert repository and handles the error callback itself,
 * reporting it as a warning that names the alert. Callers get no result.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.util.Logger;

/**
 * Marks one alert read on the server.
 */
public class MarkAlertReadUseCase {
    /**
     * The simple class name, used to tag these warnings.
     */
    public static final String TAG = MarkAlertReadUseCase.class.getSimpleName();

    private final AlertRepository repository;

    public MarkAlertReadUseCase(AlertRepository repository) {
        this.repository = repository;
    }

    /**
     * Fire and forget: a failure is only logged, the alert then stays unread on the server.
     */
    public void markAlertRead(String networkEid, final String alertEid) {
        repository.markAlertRead(networkEid, alertEid, new AlertRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable error) {
                Logger.reportWarning(TAG, "Marking alert " + alertEid + " read failed", error);
            }
        });
    }
}
