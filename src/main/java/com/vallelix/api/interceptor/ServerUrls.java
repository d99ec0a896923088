/*
 * Decides whether a URL belongs to the API or the authorization server by comparing host and port
 * with each base URL; the path is ignored.
 */
package com.vallelix.api.interceptor;

import com.vallelix.Environment;

import okhttp3.HttpUrl;

/**
 * Tells the app's own servers (the API and the authorization server of the Environment) from any
 * other host the shared OkHttpClient talks to, such as links opened by React Native screens or
 * redirects to file storage. Only the own servers get the access token and their errors parsed.
 */
final class ServerUrls {

    private ServerUrls() {
    }

    static boolean isServerUrl(Environment environment, HttpUrl url) {
        return sameHost(environment.getApiBaseUrl(), url) || sameHost(environment.getAuthBaseUrl(), url);
    }

    private static boolean sameHost(String baseUrl, HttpUrl url) {
        HttpUrl base = baseUrl != null ? HttpUrl.parse(baseUrl) : null;
        return base != null && base.host().equalsIgnoreCase(url.host()) && base.port() == url.port();
    }
}
