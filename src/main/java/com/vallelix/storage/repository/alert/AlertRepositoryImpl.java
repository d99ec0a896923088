/*
 * Each method builds a call on VallelixService and enqueues it, so it returns at once and the
 * result arrives later on Retrofit's callback executor. getAlerts first lets
 * AlertListEmbedProvider fill a query-option map, then reports a body-less answer as a failure.
 * The two mark-read calls share one callback that passes on failures and ignores success.
 */
package com.vallelix.storage.repository.alert;

import com.vallelix.api.VallelixService;
import com.vallelix.model.AlertsCollectionResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads alerts straight from the server, with the related objects embedded that the alert list
 * shows; nothing is stored locally.
 */
public class AlertRepositoryImpl implements AlertRepository {

    private final VallelixService service;
    private final AlertListEmbedProvider alertListEmbedProvider;

    public AlertRepositoryImpl(VallelixService service, AlertListEmbedProvider alertListEmbedProvider) {
        this.service = service;
        this.alertListEmbedProvider = alertListEmbedProvider;
    }

    @Override
    public void getAlerts(String networkEid, int limit, String dateBefore, final AlertCollectionListener listener, final ErrorListener errorListener) {
        Map<String, String> options = new HashMap<>();
        // The provider writes its embed options into a map made fresh for this request, so options
        // from one call never carry into the next.
        alertListEmbedProvider.setEmbed(options);

        service.getAlerts(networkEid, limit, dateBefore, options).enqueue(new Callback<AlertsCollectionResponse>() {
            @Override
            public void onResponse(Call<AlertsCollectionResponse> call, Response<AlertsCollectionResponse> response) {
                AlertsCollectionResponse body = response.body();
                // Retrofit leaves body() null for a non-2xx response as well as for an empty one,
                // so an HTTP error that no interceptor has already turned into a failure reaches
                // the caller as this generic exception.
                if (body == null) {
                    errorListener.onFailure(new Exception("Empty alerts response"));
                    return;
                }
                listener.onSuccess(body.getAlerts());
            }

            @Override
            public void onFailure(Call<AlertsCollectionResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void markAlertRead(String networkEid, String alertEid, ErrorListener errorListener) {
        service.markAlertRead(networkEid, alertEid).enqueue(failureOnly(errorListener));
    }

    @Override
    public void markAlertsRead(String networkEid, ErrorListener errorListener) {
        service.markAllAlertsRead(networkEid).enqueue(failureOnly(errorListener));
    }

    /**
     * Used by both mark-read calls: onResponse does nothing, so the ErrorListener hears only what
     * Retrofit delivers to onFailure.
     */
    private static Callback<Void> failureOnly(final ErrorListener errorListener) {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        };
    }
}
