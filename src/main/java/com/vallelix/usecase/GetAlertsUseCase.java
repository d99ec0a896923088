/*
 * Fetches a page of a network's alerts from AlertRepository, drops alert types that isSupported
 * rejects and logs a warning about mention alerts whose embedded message type is missing.
 * getAlerts turns the previous alert's creation time into a cursor and requests up to limit
 * alerts. On success it passes the batch through filterUnsupportedAlerts, which calls isSupported
 * for each alert and then calls reportErrors once. isSupported appends to the shared
 * alertsWithErrors list, and reportErrors logs that list and empties it.
 */
package com.vallelix.usecase;

import com.vallelix.model.Alert;
import com.vallelix.storage.repository.alert.AlertRepository;
import com.vallelix.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.format.DateTimeFormatterBuilder;

public class GetAlertsUseCase {
    public static final String TAG = GetAlertsUseCase.class.getSimpleName();

    private final AlertRepository repository;

    /**
     * Instance state, so it lives as long as the use case. Entries added by isSupported stay until
     * the next reportErrors run logs them and clears the list.
     */
    private List<Alert> alertsWithErrors = new ArrayList<>();


    public GetAlertsUseCase(AlertRepository repository) {
        this.repository = repository;
    }

    public void getAlerts(final String networkEid,
                          Alert previousAlert,
                          final int limit,
                          final GetAlertsUseCase.Listener listener) {
        String utcTimestampCreated;
        if (previousAlert != null) {
            // appendInstant(3) prints the instant in UTC as ISO-8601 with exactly three fraction
            // digits, which is milliseconds. When there is no previous alert, the cursor is null.
            utcTimestampCreated = new DateTimeFormatterBuilder()
                    .appendInstant(3)
                    .toFormatter()
                    .format(previousAlert.getCreated());
        } else {
            utcTimestampCreated = null;
        }

        repository.getAlerts(networkEid, limit, utcTimestampCreated, new AlertRepository.AlertCollectionListener() {
            @Override
            public void onSuccess(List<Alert> alerts) {
                // This compares the count before filtering. With limit 20, a full page of 20 gives
                // false even if filtering leaves 17, while 19 returned gives true.
                final boolean endReached = alerts.size() < limit;
                listener.onSuccess(filterUnsupportedAlerts(alerts, networkEid), endReached);
            }
        }, new AlertRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable error) {
                listener.onFailure(error);
            }
        });
    }

    private List<Alert> filterUnsupportedAlerts(List<Alert> allAlerts, String networkEid) {
        if (allAlerts == null) {
            return null;
        }

        List<Alert> filteredAlerts = new ArrayList<>();
        for (Alert alert : allAlerts) {
            if (isSupported(alert)) {
                filteredAlerts.add(alert);
            }
        }

        reportErrors(networkEid);

        return filteredAlerts;
    }

    private void reportErrors(String networkEid) {
        if (alertsWithErrors.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("networkEid:").append(networkEid).append(", ");
        for (Alert alert : alertsWithErrors) {
            String eid = "";
            String embeddedMessageEid = "";
            String created = "";

            if (alert != null) {
                eid = alert.getEid();
                if (alert.getEmbedded() != null && alert.getEmbedded().getMessage() != null) {
                    embeddedMessageEid = alert.getEmbedded().getMessage().getEid();
                }
                created = alert.getCreated().toString();
            }
            sb.append("{alertEid:").append(eid);
            sb.append(", messageEid:").append(embeddedMessageEid);
            sb.append(", created:").append(created).append("}, ");
        }

        int numberOfErrors = alertsWithErrors.size();
        String errorsDetails = sb.toString();
        // Only the mention branch of isSupported adds to the list, which is why the text names
        // that type. With two such alerts the message begins "Invalid Alerts in call: 2" and is
        // followed by their details.
        String message = "Invalid Alerts in call: " + numberOfErrors + " (alertType=Mention, embedded message=null) " + errorsDetails;
        Logger.reportWarning(TAG, message);

        alertsWithErrors.clear();
    }

    private boolean isSupported(Alert alert) {
        if (alert == null || alert.getAlertType() == null) {
            return false;
        }

        String messageType = null;
        if (alert.getEmbedded() != null) {
            if (alert.getEmbedded().getMessage() != null) {
                messageType = alert.getEmbedded().getMessage().getMessageType();
            }
        }

        // A mention is kept unless its embedded message type is missing, in which case it is
        // recorded for reporting, or the type equals "app_update". The two group types reach the
        // final false, and every other type is kept.
        switch (alert.getAlertType()) {
            case MENTION:
                if (messageType == null) {
                    alertsWithErrors.add(alert);
                    return false;
                } else {
                    return !messageType.equals("app_update");
                }

            case GROUP_MEMBERSHIP_REQUEST:
            case ORPHANED_GROUP:
                break;

            default:
                return true;
        }

        return false;
    }

    public interface Listener {
        void onSuccess(List<Alert> alerts, boolean endReached);
        void onFailure(Throwable e);
    }

}
