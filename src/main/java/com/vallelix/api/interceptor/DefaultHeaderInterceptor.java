/*
 * Stamps every outgoing request with the User-Agent from NetworkUtils and the API version read
 * from the local feature toggles, whatever the host.
 */
package com.vallelix.api.interceptor;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.util.NetworkUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the headers every request carries: the app's User-Agent (see NetworkUtils.getUserAgent)
 * and the API version the app speaks, {@link #API_VERSION_HEADER}. The version is 1.9.0, or on
 * development builds the highest version among the enabled local feature toggles.
 */
public class DefaultHeaderInterceptor implements Interceptor {

    /**
     * Setting it here keeps OkHttp from adding its own default User-Agent, which it adds only when
     * none is present.
     */
    public static final String USER_AGENT_HEADER = "User-Agent";
    public static final String API_VERSION_HEADER = "X-Api-Version";

    private final NetworkUtils networkUtils;
    /**
     * The only toggle source read; its getApiVersion Single is resolved on the OkHttp thread for
     * every request, so that thread waits until it emits.
     */
    private final LocalFeatureToggleRepository localFeatureToggleRepository;

    @Inject
    public DefaultHeaderInterceptor(NetworkUtils networkUtils,
                                    LocalFeatureToggleRepository localFeatureToggleRepository,
                                    FeatureToggleRepository featureToggleRepository) {
        // The combined (network) toggles do not change the headers; only the local ones decide
        // the API version.
        this.networkUtils = networkUtils;
        this.localFeatureToggleRepository = localFeatureToggleRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Blocks only until the local toggles are first loaded; the version is cached afterwards.
        String apiVersion = localFeatureToggleRepository.getApiVersion().blockingGet();
        // header() replaces any value already on the request, so unlike the locale and token
        // headers these two cannot be overridden per call.
        return chain.proceed(chain.request().newBuilder()
                .header(USER_AGENT_HEADER, networkUtils.getUserAgent())
                .header(API_VERSION_HEADER, apiVersion)
                .build());
    }
}
