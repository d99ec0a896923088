/*
 * Opens the React Native inbox screen. getStartChatIntent puts the recipient's eid in the intent,
 * and getProps turns it, together with the current network eid, into the props bundle.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallelix.VallelixApplication;

import nl.vallelix.mymolex.R;

/**
 * The React Native inbox (private messages) on its own screen, opened to start a chat with one
 * user: the React app receives the network and that user's id as its props.
 */
public class InboxActivity extends ReactNativeBaseActivity {

    private static final String EXTRA_RECIPIENT_EID = "RECIPIENT_EID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The React fragment added by the base class is committed after this, into this layout's
        // container.
        setContentView(R.layout.activity_react_native);
    }

    @Override
    Bundle getProps() {
        // screen selects Inbox; networkEID is the network held in shared storage at the moment the
        // props are built.
        Bundle props = new Bundle();
        props.putString("screen", "Inbox");
        props.putString("networkEID", VallelixApplication.getAppComponent().getSharedStorageUtils().getNetworkEid());
        String recipientEid = getIntent().getStringExtra(EXTRA_RECIPIENT_EID);
        // Without a recipient the startChatWith key is left out rather than set to null.
        if (recipientEid != null) {
            props.putString("startChatWith", recipientEid);
        }
        return props;
    }

    public static Intent getStartChatIntent(Context context, String recipientEid) {
        Intent intent = new Intent(context, InboxActivity.class);
        intent.putExtra(EXTRA_RECIPIENT_EID, recipientEid);
        return intent;
    }
}
