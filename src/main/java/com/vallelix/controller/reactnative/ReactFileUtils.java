/*
 * One download method. It reads the active network eid and a valid access token from
 * SharedStorageUtils, then asks the CheckIsInternalUri use case whether the URL belongs to that
 * network. Everything then goes to FileUtils.enqueueDownload. The storage and use case are fetched
 * from the app component on each call instead of being injected, and any exception becomes a
 * DownloadFailed rejection.
 */
package com.vallelix.controller.reactnative;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.vallelix.VallelixApplication;
import com.vallelix.dagger.components.AppComponent;
import com.vallelix.util.FileUtils;
import com.vallelix.util.SharedStorageUtils;

/**
 * Exposed to JavaScript as SAFileUtils: files the React screens show are downloaded by the system
 * DownloadManager, like the native file lists do. The access token goes along only to the active
 * network's and the API's hosts.
 */
@ReactModule(name = ReactFileUtils.NAME)
public class ReactFileUtils extends ReactContextBaseJavaModule {
    public final static String NAME = "SAFileUtils";
    private final static String DOWNLOAD_FAILED_CODE = "DownloadFailed";

    public ReactFileUtils(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Resolves with the download id (as text: ids are longs); with no network selected the file
     * is fetched without credentials.
     */
    @ReactMethod
    public void downloadFile(String url, String fileName, String mimeType, Promise promise) {
        try {
            AppComponent appComponent = VallelixApplication.getAppComponent();
            SharedStorageUtils sharedStorageUtils = appComponent.getSharedStorageUtils();
            String networkEid = sharedStorageUtils.getNetworkEid();

            // A missing network short-circuits this, so the use case never runs with a null eid.
            // blockingGet waits for the answer on the calling thread, and any error it raises
            // lands in the catch below.
            boolean isInternalUrl = networkEid != null
                    && appComponent.getCheckIsInternalUriUseCase().execute(url, networkEid).blockingGet();

            long downloadId = FileUtils.enqueueDownload(getReactApplicationContext(),
                    sharedStorageUtils.getValidAccessToken(), url, fileName, mimeType, isInternalUrl);
            promise.resolve(String.valueOf(downloadId));
        } catch (Exception e) {
            promise.reject(DOWNLOAD_FAILED_CODE, e.getMessage());
        }
    }

    @Override
    public String getName() {
        return NAME;
    }
}
