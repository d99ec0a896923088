/*
 * Adds the device language to requests for the app's own servers, deciding per request through
 * ServerUrls.
 */
package com.vallelix.api.interceptor;

import com.vallelix.Environment;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the app's own servers for texts in the device language: "Accept-Language" with the
 * default locale's tag (e.g. "nl-NL"), read per request so a language change applies at once.
 * A request that sets the header itself keeps its value; other hosts are left alone.
 */
public class LocaleInterceptor implements Interceptor {

    public static final String ACCEPT_LANGUAGE_HEADER = "Accept-Language";

    private final Environment environment;

    @Inject
    public LocaleInterceptor(Environment environment) {
        this.environment = environment;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Both exits leave the request as is: a caller-set Accept-Language wins, and foreign hosts
        // never learn the device locale.
        if (request.header(ACCEPT_LANGUAGE_HEADER) != null || !ServerUrls.isServerUrl(environment, request.url())) {
            return chain.proceed(request);
        }
        // toLanguageTag uses hyphens, e.g. nl-NL rather than nl_NL; a locale with no language
        // gives "und".
        return chain.proceed(request.newBuilder()
                .header(ACCEPT_LANGUAGE_HEADER, Locale.getDefault().toLanguageTag())
                .build());
    }
}
