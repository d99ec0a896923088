/*
 * A WebView for external sites that keeps cookies and web storage working and answers the page's
 * file-upload requests. The WebChromeClient stores the page's callback and opens a chooser
 * offering both picked content and a camera capture into a prepared file. The host activity must
 * forward onActivityResult and onRequestPermissionsResult so the stored callback gets answered.
 * The pending callbacks and the camera file path are shared between launching the chooser and
 * handling its result, and they are reset after each result.
 */
package com.vallelix.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallelix.util.ImageUtils;
import com.vallelix.util.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import nl.vallelix.mymolex.R;

/**
 * A custom webview that is meant to be used for showing external websites inside an activity.
 * <p>
 * Most importantly, the websites will still be able to use cookies, localstorage, etc.
 */
public class AppWebView extends WebView {

    /**
     * Request code used when the chooser is launched. The webview's onActivityResult ignores its
     * requestCode argument, so matching results on this value is left to the calling activity.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 602;

    /**
     * Single-Uri form of the result callback. When both callback forms are set,
     * processFilePathCallbacks answers this one in preference to the array form.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Callback of the page's pending file input. It is answered with null when a new request
     * replaces it, when the image file cannot be created, when camera permission is denied, and
     * when the chooser is cancelled.
     */
    private ValueCallback<Uri[]> filePathCallbackArray;
    /**
     * A "file:" URI string for the empty image file prepared for a camera capture. It is reported
     * as the result when the returned intent carries no data.
     */
    private String cameraPhotoPath;
    /**
     * Held weakly so the view does not keep its activity alive; get() can return null once the
     * activity has been collected.
     */
    private WeakReference<Activity> activityWeakReference;

    public AppWebView(Context context) {
        super(context);
        init(context);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout editor preview skips all setup. Any non-Activity context is rejected, because the
     * chooser has to be launched through startActivityForResult.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        if (context instanceof Activity) {
            activityWeakReference = new WeakReference<>((Activity) context);
        } else {
            throw new IllegalStateException("External webview can only be used in an activity. (For now)");
        }

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same view and true is returned, so navigation
                // does not hand off to another app.
                view.loadUrl(url);
                return true;
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> newFilePathCallbackArray,
                    FileChooserParams fileChooserParams) {
                // A request still pending is answered with null before it is replaced, so the
                // page's earlier file input is not left waiting.
                if(filePathCallbackArray != null) {
                    filePathCallbackArray.onReceiveValue(null);
                }
                filePathCallbackArray = newFilePathCallbackArray;
                showFileChooser();
                // Returning true means this view now owns the callback and must answer it later.
                return true;
            }
        });

        setFocusable(true);
        setFocusableInTouchMode(true);
        setSaveEnabled(true);

        WebSettings webSettings = getSettings();
        // File access stays off while JavaScript, DOM storage and database storage stay on, so
        // sites keep their local storage without reaching local files.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are enabled for this view only.
        cookieManager.setAcceptThirdPartyCookies(this, true);
    }


    /**
     * If ensureCameraPermission returns false, no chooser starts and the callback stays pending
     * until onRequestPermissionsResult retries. If the image file cannot be created, the page gets
     * null and the callback is dropped.
     */
    private void showFileChooser() {
        Activity activity = activityWeakReference.get();
        try {
            if(PermissionUtil.ensureCameraPermission(activity)) {
                activity.startActivityForResult(createChooserIntent(), INPUT_FILE_REQUEST_CODE);
            }
        } catch (IOException e) {
            e.printStackTrace();
            filePathCallbackArray.onReceiveValue(null);
            filePathCallbackArray = null;
        }
    }

    private Intent createChooserIntent() throws IOException {
        Activity activity = activityWeakReference.get();

        File photoFile = ImageUtils.createEmptyPrivateImageFile(activity);
        Intent takePictureIntent = ImageUtils.getCaptureImageIntent(activity, photoFile);
        cameraPhotoPath = "file:" + photoFile.getAbsolutePath();

        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
        chooser.addCategory(Intent.CATEGORY_OPENABLE);
        chooser.setType("image/*");

        // The camera option is added only when some activity resolves the capture intent;
        // otherwise the chooser lists content sources alone.
        Intent[] extraIntents = takePictureIntent.resolveActivity(activity.getPackageManager()) != null ?
                new Intent[]{ takePictureIntent } : new Intent[0];

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, chooser);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.IMAGE_PICKER_TITLE));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        return chooserIntent;
    }

    /**
     * An OK result with a data URI reports that URI. An OK result whose intent has no data string,
     * or no intent at all, reports cameraPhotoPath. Anything else, including a cancel, reports
     * null. For example, a cancelled chooser leads to clearFilePathCallbacks.
     */
    private void processFilePathCallbacks(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(intent.getData());
                } else if (filePathCallbackArray != null) {
                    Uri[] results = null;
                    if (intent.getDataString() == null) {
                        if (!TextUtils.isEmpty(cameraPhotoPath)) {
                            results = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (!TextUtils.isEmpty(dataString)) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    // results stays null when neither a data string nor a camera path exists,
                    // which tells the page that nothing was chosen.
                    filePathCallbackArray.onReceiveValue(results);
                }
            } else if (!TextUtils.isEmpty(cameraPhotoPath)) {
                if (filePathCallback != null) {
                    Uri result = Uri.parse(cameraPhotoPath);
                    filePathCallback.onReceiveValue(result);
                } else if (filePathCallbackArray != null) {
                    filePathCallbackArray.onReceiveValue(new Uri[]{Uri.parse(cameraPhotoPath)});
                }
            } else {
                clearFilePathCallbacks();
            }
        } else {
            clearFilePathCallbacks();
        }
        // Runs on every path so the next request starts empty; without it, an old camera path
        // could be reported for a later pick.
        nullifyPaths();
    }

    private void clearFilePathCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        if (filePathCallbackArray != null) {
            filePathCallbackArray.onReceiveValue(null);
        }
    }

    private void nullifyPaths() {
        filePathCallback = null;
        filePathCallbackArray = null;
        cameraPhotoPath = null;
    }

    /**
     * This function should be passed into the {@link Activity#onActivityResult(int, int, Intent)} method
     * whenever a web form wants to show a file picker (e.g. for image upload).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processFilePathCallbacks(resultCode, intent);
    }

    /**
     * Call this after the camera permission request finishes. If permission was granted, the
     * chooser is opened again; if it was denied, the pending array callback is answered with null
     * and cleared.
     */
    public void onRequestPermissionsResult() {
        Activity activity = activityWeakReference.get();

        if (PermissionUtil.hasCameraPermission(activity)) {
            PermissionUtil.showMessagePermissionGranted();
            showFileChooser();
        } else {
            PermissionUtil.showMessagePermissionDenied();
            filePathCallbackArray.onReceiveValue(null);
            filePathCallbackArray = null;
        }
    }
}
