/*
 * Hosts the recipients list for one message. Callers build the launch intent with getStartIntent,
 * and onCreate reads the two ids back, styles the toolbar and adds a MessageRecipientsListFragment
 * built from those ids to the recipients_content container.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.vallelix.ui.fragments.MessageRecipientsListFragment;
import com.vallelix.util.UiUtils;

import nl.vallelix.mymolex.R;

public class RecipientListActivity extends AppCompatActivity {


    /**
     * The extra keys written here must match the ones read in onCreate, so renaming a key means
     * changing both places.
     */
    public static Intent getStartIntent(Context context, String networkEid, String messageEid) {
        Intent findRecipientIntent = new Intent(context, RecipientListActivity.class);
        findRecipientIntent.putExtra("NETWORK_EID", networkEid);
        findRecipientIntent.putExtra("MESSAGE_EID", messageEid);
        return findRecipientIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String networkEid = getIntent().getStringExtra("NETWORK_EID");
        String messageEid = getIntent().getStringExtra("MESSAGE_EID");

        // Foreground and status bar colors are set before the layout is inflated, while the
        // toolbar background is styled below, once the toolbar view exists.
        UiUtils.updateToolbarFgAndStatusBarColors(this);
        setContentView(R.layout.activity_recipient_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the layout's toolbar here only because setSupportActionBar
        // was called with it on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.RECIPIENTS_LIST_TITLE);

        UiUtils.updateToolbarBgColors(toolbar);

        // The fragment is added only on a fresh create; after recreation, such as rotation,
        // the system restores the existing fragment into the container.
        if (savedInstanceState == null) {
            MessageRecipientsListFragment fragment = MessageRecipientsListFragment.newInstance(networkEid, messageEid);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.recipients_content, fragment);
            transaction.commit();
        }

    }
}
