package com.vallelix.ui.activities;

import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Contract used by React Native code to drive the hosting activity. It also handles the hardware
 * back button through DefaultHardwareBackBtnHandler.
 */
public interface ReactNativeActivity extends DefaultHardwareBackBtnHandler {

    /**
     * This is called whenever the javascript activity wants to change the
     * title of the displayed screen.
     */
    public void setTitle(String title);

    /**
     * This is called to launch another native activity for the selection of
     * recipients for a conversation or message.
     */
    public void startSelectUsersActivity(ReadableMap opts);

    /**
     * Translates the result map to a result intent.
     * If no result is needed, returns null.
     */
    public Intent translateResult(ReadableMap result) throws Exception;
}
