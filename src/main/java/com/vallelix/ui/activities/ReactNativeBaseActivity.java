/*
 * Hosts a ReactNativeFragment and relays back presses, key releases and user-selection results
 * between that fragment, the React Native module and Android. onCreate reuses the fragment found
 * by its tag, or adds a new one built from the subclass's getProps. The fragment field it sets is
 * then used by onBackPressed and onKeyUp. startSelectUsersActivity launches the native picker, and
 * onActivityResult passes the picker's result to ReactActivityManager through the injected
 * ReactInstanceManager.
 */
package com.vallelix.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableMap;
import com.vallelix.VallelixApplication;
import com.vallelix.controller.reactnative.ReactActivityManager;
import com.vallelix.ui.fragments.ReactNativeFragment;
import com.vallelix.util.Logger;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

// Base activity for React Native stuff
public abstract class ReactNativeBaseActivity extends AppCompatActivity implements ReactNativeActivity {

    /**
     * Injected in onCreate and used only in onActivityResult, to reach the current React context.
     */
    @Inject
    ReactInstanceManager reactInstanceManager;

    /*
       Returns an optional intent to be sent as the result of this activity.
       The default is to return null.
       Override to supply your own intent
     */
    @Override
    public Intent translateResult(ReadableMap opts) {
        return null;
    };

    /*
       Call to setTitle() is ignored.
     */
    @Override
    public void setTitle(String title) {
        Logger.debug(TAG, "Call to setTitle() ignored: " + title);
    }

    /**
     * Calls AppCompatActivity's back handling directly, skipping this class's onBackPressed
     * override, so the fragment is not consulted a second time.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void startSelectUsersActivity(ReadableMap opts) {
        // The network id is read from the app component's shared storage at call time, not from an
        // injected field.
        final String networkEid = VallelixApplication.getAppComponent().getSharedStorageUtils().getNetworkEid();
        final Intent i = SelectUsersActivity.Companion.newIntent(this, networkEid, opts);

        // Request code 8 routes the picker's result to the REQUEST_CONVERSATION_RECIPIENTS case in
        // onActivityResult.
        startActivityForResult(i, REQUEST_CONVERSATION_RECIPIENTS);

        this.overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent execResult) {
        switch (requestCode) {
            case REQUEST_CONVERSATION_RECIPIENTS:
                // Hand the selected users back to the React Native module
                (reactInstanceManager.getCurrentReactContext().getNativeModule(ReactActivityManager.class)).onSelectUsersResult(execResult);
                break;
            // Any other request code gets the default activity handling.
            default:
                super.onActivityResult(requestCode, resultCode, execResult);
        }
    }

    public static final String TAG = ReactNativeBaseActivity.class.getSimpleName();

    private static final int REQUEST_CONVERSATION_RECIPIENTS = 8;

    private ReactNativeFragment fragment;

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; the activity's default back handling runs only when
        // the fragment returns false.
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidInjection.inject(this);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by its tag first matters after recreation, when the fragment
        // manager has already restored it; adding another would put a second React view in the
        // container.
        fragment = (ReactNativeFragment) fragmentManager.findFragmentByTag(ReactNativeFragment.FULL_TAG);
        if (fragment == null) {
            fragment = ReactNativeFragment.newInstance(getProps());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.react_native_container, fragment, ReactNativeFragment.FULL_TAG);
            transaction.commit();
        }
    }

    abstract Bundle getProps();

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same precedence as for back: a key the fragment consumes is reported as handled without
        // reaching the activity.
        if (fragment.onKeyUp(keyCode)) {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

}
