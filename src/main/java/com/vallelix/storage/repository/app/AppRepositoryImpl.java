/*
 * Requests a signed launch of an app from the remote service and reports the outcome
 * asynchronously to a listener. signRequest enqueues one Retrofit call; success is reported only
 * when the response holds both an app URL and a signed request, and every other outcome goes to
 * listener.onFailure.
 */
package com.vallelix.storage.repository.app;

import com.vallelix.api.VallelixService;
import com.vallelix.model.SignedRequestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppRepositoryImpl implements AppRepository {

    private VallelixService service;

    public AppRepositoryImpl(VallelixService service) {
        this.service = service;
    }

    @Override
    public void signRequest(String networkId, String appId, String position, String locale, String appData, final SignedRequestListener listener) {
        // The service takes its arguments in a different order than this method, and the device
        // type is always sent as the fixed value "phone".
        service.signRequest(appId, appData, "phone", locale, networkId, position).enqueue(new Callback<SignedRequestResponse>() {
            @Override
            public void onResponse(Call<SignedRequestResponse> call, Response<SignedRequestResponse> response) {
                SignedRequestResponse.Data data = response.body().data;
                // A response without its data block is reported as a failure rather than passing
                // nulls on.
                if (data == null) {
                    listener.onFailure(new Exception("Missing data in signed request response"));
                    return;
                }

                String appUrl = data.appUrl;
                String signedRequest = data.signedRequest;
                // Both values are required; if either one is missing the listener gets a failure,
                // never a partial success.
                if (appUrl != null && signedRequest != null) {
                    listener.onSuccess(appUrl, signedRequest);
                } else {
                    listener.onFailure(new Exception("Missing app URL or signed request"));
                }
            }

            @Override
            public void onFailure(Call<SignedRequestResponse> call, Throwable throwable) {
                // Transport or conversion failures pass through unchanged as the original
                // Throwable.
                listener.onFailure(throwable);
            }
        });
    }
}
