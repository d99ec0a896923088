// Stand-in for React Native's OkHttpClientFactory (JS engine and renderer, not served): supplies the OkHttpClient for React's network module.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {

    OkHttpClient createNewNetworkModuleClient();
}
