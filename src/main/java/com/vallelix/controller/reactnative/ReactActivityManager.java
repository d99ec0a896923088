/*
 * Native module that lets JavaScript control the Android activity hosting it: going back, logging
 * out, resetting the network, finishing with a result, setting the title, and opening the
 * conversation, full-screen image and user-selection screens. Most calls that affect the UI are
 * posted to the UI queue thread, and their failures are only logged as warnings. User selection
 * works in two steps: startSelectUsersActivity stores the promise and the selectMultiple flag in
 * fields, and onSelectUsersResult later settles that promise using those fields. The dependencies
 * are injected from the application component in the constructor.
 */
package com.vallelix.controller.reactnative;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.vallelix.VallelixApplication;
import com.vallelix.service.NavigationService;
import com.vallelix.ui.activities.ConversationActivity;
import com.vallelix.ui.activities.FullscreenImageActivity;
import com.vallelix.ui.activities.ReactNativeActivity;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import java.util.ArrayList;

import javax.inject.Inject;

@ReactModule(name = ReactActivityManager.NAME)
public class ReactActivityManager extends ReactContextBaseJavaModule {

    public final static String TAG = "ReactActivityManager";
    public final static String NAME = "SAActivityManager";
    /**
     * Error code used to reject the select-users promise when the screen closes without returning
     * data.
     */
    private final static String LIGHTBOX_REJECTED_CODE = "LightboxRejected";

    @Inject
    NavigationService navigationService;

    @Inject
    SharedStorageUtils sharedStorageUtils;

    /**
     * Set by startSelectUsersActivity and read by onSelectUsersResult. Only one selection request
     * is tracked at a time, so a second request replaces the first one's promise.
     */
    private boolean selectMultiple;
    private Promise selectUsersPromise;

    public ReactActivityManager(ReactApplicationContext context) {
        super(context);
        // Injection happens here, so navigationService and sharedStorageUtils are set before any
        // bridge method runs.
        VallelixApplication.getAppComponent().inject(this);
    }

    @ReactMethod
    public void dismissActivity() {
        // onBackPressed touches views, so it runs on the UI queue thread. If there is no current
        // activity, the call throws inside the try and the failure is only logged.
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            public void run() {
                try {
                    getCurrentActivity().onBackPressed();
                } catch (Exception e) {
                    Logger.reportWarning(TAG, "Cannot dismiss current React activity", e);
                }
            }
        });
    }

    @ReactMethod
    public void logout() {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            public void run() {
                try {
                    navigationService.logOut(getCurrentActivity());
                } catch (Exception e) {
                    Logger.reportWarning(TAG, "Cannot logout via current React activity", e);
                }
            }
        });
    }

    @ReactMethod
    public void resetNetwork() {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            public void run() {
                try {
                    // The network is reset through the application context first, and only then is
                    // the current activity, if there is one, finished.
                    navigationService.resetNetwork(getReactApplicationContext());

                    Activity currentActivity = getCurrentActivity();
                    if (currentActivity != null) {
                        currentActivity.finish();
                    }
                } catch (Exception e) {
                    Logger.reportWarning(TAG, "Cannot logout via current React activity", e);
                }
            }
        });
    }

    @ReactMethod
    public void finishActivity(ReadableMap result) {
        // Unlike the other calls, this one runs on the calling bridge thread. The current activity
        // must be a ReactNativeActivity; if it is not, or if there is none, the cast or call
        // throws and only a warning is logged.
        try {
            Activity activity = getCurrentActivity();

            // translateResult turns the JavaScript map into the Intent that is returned, with
            // RESULT_OK, to the activity that started this one.
            Intent data = ((ReactNativeActivity) activity).translateResult(result);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } catch (Exception e) {
            Logger.reportWarning(TAG, "Cannot finish current React activity", e);
        }
    }

    /**
     * Copies each element of a JavaScript array, in order, into a new list sized to the array
     * length. An empty array gives an empty list.
     */
    public static ArrayList<String> readableArrayToStringList(ReadableArray args) {
        ArrayList<String> output = new ArrayList<String>(args.size());

        for (int i = 0; i < args.size(); i++) {
            output.add(args.getString(i));
        }

        return output;
    }

    @ReactMethod
    public void setActivityTitle(final String title) {
        // The cast requires the current activity to be a ReactNativeActivity. Any failure,
        // including having no activity, is logged as a warning.
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            public void run() {
                try {
                    ((ReactNativeActivity) getCurrentActivity()).setTitle(title);
                } catch (Exception e) {
                    Logger.reportWarning(TAG, "Cannot set activity title", e);
                }
            }
        });
    }

    @ReactMethod
    public void startConversationActivity(ReadableMap params) {
        Activity currentActivity = getCurrentActivity();
        String networkEid = sharedStorageUtils.getNetworkEid();
        // conversationId is checked here and again in getConversationIntent. If the network id,
        // the activity or the conversation id is missing, the call quietly does nothing.
        String conversationId = params.hasKey("conversationId") ? params.getString("conversationId") : null;

        if (networkEid == null || currentActivity == null || conversationId == null) return;

        Intent intent = getConversationIntent(params, networkEid);
        if (intent != null) {
            currentActivity.startActivity(intent);
        }
    }

    /**
     * Builds the ConversationActivity start Intent from the JavaScript params; the title is
     * optional. Participant details are read only when isOneOnOneConversation is present and true
     * and an otherParticipant map is given, and its id and avatarThumbnailUrl keys each stay null
     * if absent. Returns null when there is no conversation id or no current activity.
     */
    private Intent getConversationIntent(ReadableMap params, String networkEid) {
        String conversationId = params.hasKey("conversationId") ? params.getString("conversationId") : null;

        if (conversationId == null) return null;

        String conversationTitle = params.hasKey("title") ? params.getString("title") : null;
        boolean isOneOnOneConversation = false;
        String otherParticipantId = null;
        String otherParticipantThumbnailUrl = null;
        if (params.hasKey("isOneOnOneConversation")) {
            isOneOnOneConversation = params.getBoolean("isOneOnOneConversation");
            if (isOneOnOneConversation && params.hasKey("otherParticipant")) {
                // getMap returns the interface type, which is cast here to ReadableNativeMap.
                ReadableNativeMap otherParticipant = (ReadableNativeMap) params.getMap("otherParticipant");
                if (otherParticipant.hasKey("id")) {
                    otherParticipantId = otherParticipant.getString("id");
                }

                if (otherParticipant.hasKey("avatarThumbnailUrl")) {
                    otherParticipantThumbnailUrl = otherParticipant.getString("avatarThumbnailUrl");
                }
            }
        }
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) return null;

        return ConversationActivity.getStartIntent(currentActivity, networkEid, conversationId, isOneOnOneConversation, otherParticipantId, otherParticipantThumbnailUrl, conversationTitle);
    }


    @ReactMethod
    public void startFullscreenImageActivity(ReadableMap params) {
        Activity currentActivity = getCurrentActivity();
        // Only a null url or a missing activity stops the launch; fileName is passed on exactly as
        // read.
        String url = params.getString("url");
        String fileName = params.getString("fileName");

        if (currentActivity == null || url == null) return;

        currentActivity.startActivity(FullscreenImageActivity.getStartIntent(currentActivity, url, fileName));
    }

    @ReactMethod
    public void startSelectUsersActivity(ReadableMap params, final Promise promise) {
        // selectMultiple defaults to true when the key is absent. The flag and the promise are
        // stored before the launch so the later result can be shaped and delivered.
        this.selectMultiple = params.hasKey("selectMultiple") ? params.getBoolean("selectMultiple") : true;
        this.selectUsersPromise = promise;

        ReactNativeActivity currentActivity = (ReactNativeActivity) getCurrentActivity();
        // With no current activity nothing is launched, and the stored promise stays pending.
        if (currentActivity != null) {
            currentActivity.startSelectUsersActivity(params);
        }
    }

    /**
     * Receives the result Intent of the selection screen. Null data means the screen closed
     * without a choice, which rejects the promise with LIGHTBOX_REJECTED_CODE. A promise must
     * already have been stored by startSelectUsersActivity.
     */
    public void onSelectUsersResult(Intent data) {
        if (data != null) {
            selectUsersPromise.resolve(createSelectUsersResult(selectMultiple, data));
        } else {
            selectUsersPromise.reject(LIGHTBOX_REJECTED_CODE, "Activity closed");
        }
    }

    /**
     * Shapes the ids from the SELECTED_USERS_EIDS extra. In multiple mode, every id goes into a
     * userIds array, e.g. ids a and b give {userIds: ["a","b"]}. In single mode, only the first id
     * is kept, as {userId: "a"}.
     */
    private static WritableMap createSelectUsersResult(boolean selectMultiple, Intent data) {
        String[] selectedUserEids = data.getStringArrayExtra("SELECTED_USERS_EIDS");

        WritableMap resultMap = new WritableNativeMap();

        if (selectMultiple) {
            WritableArray userIds = new WritableNativeArray();
            for (String userId : selectedUserEids) {
                userIds.pushString(userId);
            }
            resultMap.putArray("userIds", userIds);
        } else {
            resultMap.putString("userId", selectedUserEids[0]);
        }

        return resultMap;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
