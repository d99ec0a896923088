/*
 * Hosts a React Native root view inside a fragment and relays the fragment's lifecycle to the
 * injected ReactInstanceManager. The root view is attached, started with the fragment arguments as
 * props, unmounted and detached as the fragment goes through attach, create view, destroy view and
 * detach. Host pause and destroy are passed on only when React has a current activity. The
 * instance is retained across configuration changes, and a locale change recreates the React
 * context. The FAB opens a user picker, and the chosen ids are sent to JavaScript as a
 * "startConversation" event.
 */
package com.vallelix.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.vallelix.VallelixApplication;
import com.vallelix.controller.reactnative.VallelixReactPackage;
import com.vallelix.ui.activities.ActivityConfiguration;
import com.vallelix.ui.activities.ActivityConfigurationReceiver;
import com.vallelix.ui.activities.FragmentContainerActionListener;
import com.vallelix.ui.activities.ReactNativeActivity;
import com.vallelix.ui.activities.SelectUsersActivity;
import com.vallelix.ui.view.FabAction;
import com.vallelix.ui.view.FabState;
import com.vallelix.util.Logger;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

public class ReactNativeFragment extends Fragment implements FragmentContainerActionListener {

    /**
     * The user picker does not use a constant; it uses the literal request code 8 both in
     * openStartConversationActivity and in onActivityResult, and the two must stay in sync.
     */
    private static final int OVERLAY_PERMISSION_REQ_CODE = 1;

    public static final String TAG = ReactNativeFragment.class.getSimpleName();
    public static final String FULL_TAG = ReactNativeFragment.class.getName();

    @Inject
    ReactInstanceManager reactInstanceManager;

    private String currentLocale;

    protected ReactRootView reactRootView;

    public static ReactNativeFragment newInstance(Bundle arguments) {
        ReactNativeFragment fragment = new ReactNativeFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * True only when the manager, its current React context and that context's current activity
     * all exist. onPause and onDestroy rely on this to skip host calls when React has no
     * registered activity.
     */
    private boolean hasRegisteredReactActivity() {
        if (reactInstanceManager == null) {
            return false;
        }

        ReactContext currentReactContext = reactInstanceManager.getCurrentReactContext();
        if (currentReactContext == null) {
            return false;
        }

        return currentReactContext.getCurrentActivity() != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            // Settings.canDrawOverlays is available only from API 23, so older devices skip this
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    Toast.makeText(getActivity(), "React Native debugging blocked", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the picker's intent is read without a null check, and a missing
                // extra yields null, which emitStartConversationEvent ignores.
                ArrayList<String> userIds = data.getStringArrayListExtra("SELECTED_USERS_EIDS");
                emitStartConversationEvent(userIds);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // The check runs after super.onAttach, and onResume later casts the activity to
        // ReactNativeActivity on the strength of it.
        if (!(context instanceof ReactNativeActivity)) {
            throw new Error("ReactNativeFragment can only be attached to activities implementing ReactNativeActivity");
        }

        // A retained instance can be attached again while still holding its root view, so the view
        // is re-registered with the manager here.
        if (reactRootView != null) {
            reactInstanceManager.attachRootView(reactRootView);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (reactInstanceManager == null) {
            return false;
        } else {
            // Whenever a manager exists the back press is always consumed and handed to React
            // Native; the container never sees it.
            reactInstanceManager.onBackPressed();
            return true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        String newLocale = configuration.locale.toString();
        // Compares the Locale.toString forms, for example "en_US" against "nl_NL". Only a real
        // change recreates the React context, so rotations or theme changes keep the running
        // content.
        if (!newLocale.equals(currentLocale)) {
            // force full RN content refresh
            VallelixReactPackage.recreateReactContext(reactInstanceManager);

            currentLocale = newLocale;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prevent data loss when changing things like screen orientation,
        // light/dark mode, language etc.
        setRetainInstance(true);

        // set current locale to know when it changes in order to refresh RN
        currentLocale = getResources().getConfiguration().locale.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        reactRootView = new ReactRootView(getActivity());
        reactRootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument bundle becomes the initial props of the module registered as
            // "VallelixReactNativeApp". Without arguments, an empty root view is returned and only
            // a warning is logged.
            reactRootView.startReactApplication(reactInstanceManager, "VallelixReactNativeApp", arguments);
        } else {
            Logger.reportWarning(TAG, "No props available; don't know how to start React Native view. You might've forgot to call setProps() inside your activity.");
        }

        return reactRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (hasRegisteredReactActivity()) {
            reactInstanceManager.onHostDestroy(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (reactRootView != null) {
            // Unmounting and clearing the field means onDetach, which runs later, skips detaching
            // a view that is already gone.
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (reactRootView != null) {
            reactInstanceManager.detachRootView(reactRootView);
        }
    }

    @Override
    public void onFabClicked(FabAction action) {
        openStartConversationActivity();
    }

    @Override
    public boolean onKeyUp(int keyCode) {
        if (reactInstanceManager == null) {
            return false;
        }

        // the Tab key opens the React Native dev options menu
        if (keyCode == KeyEvent.KEYCODE_TAB) {
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (hasRegisteredReactActivity()) {
            reactInstanceManager.onHostPause(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (reactInstanceManager != null) {
            FragmentActivity activity = getActivity();
            // The cast relies on the type check in onAttach; the activity serves as both host and
            // back-button handler for React Native.
            reactInstanceManager.onHostResume(activity, (ReactNativeActivity) activity);
        }
    }

    @Override
    public void onUpdateRequired(ActivityConfigurationReceiver receiver) {
        receiver.update(new ActivityConfiguration(
                getString(R.string.MENU_ITEM_PRIVATE_MESSAGES),
                4.0F,
                new FabState.SINGLE(FabAction.CONVERSATION),
                false
        ));
    }

    // react native callbacks
    public void openStartConversationActivity() {
        if (getActivity() == null) {
            return;
        }

        // Options for the picker: multiple selection and a translated title.
        JavaOnlyMap writableMap = new JavaOnlyMap();
        writableMap.putBoolean("selectMultiple", true);
        writableMap.putString("title", getString(R.string.CONVERSATION_SELECT_PARTICIPANTS));
        // The network id comes from app-wide shared storage, not from this fragment's arguments.
        String networkEid = VallelixApplication.getAppComponent().getSharedStorageUtils().getNetworkEid();

        // The result comes back to onActivityResult under request code 8.
        startActivityForResult(SelectUsersActivity.Companion.newIntent(requireActivity(), networkEid, writableMap), 8);
        requireActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);
    }

    public void emitStartConversationEvent(ArrayList<String> participantIds) {
        // A cancelled or empty result arrives as null and emits nothing.
        if (participantIds == null) {
            return;
        }

        WritableArray writableArray = new WritableNativeArray();
        for (String participantId : participantIds) {
            writableArray.pushString(participantId);
        }

        WritableMap writableMap = new WritableNativeMap();
        writableMap.putArray("participantIds", writableArray);

        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        // If React has no current context, the selection is dropped without any error.
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("startConversation", writableMap);
        }
    }

    /**
     * Neither show callback does anything for this page; its content is left to React Native.
     */
    @Override
    public void onShown() {

    }

    @Override
    public void onReshown() {

    }
}
