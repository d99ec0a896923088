/*
 * Shows the local departments of one group in a GroupsListFragment, under a toolbar titled with
 * the group's name. getStartIntent packs the network id, group id, name and role into the intent.
 * onCreate reads those same four extras back, then builds the toolbar and, on first creation only,
 * the fragment.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallelix.ui.fragments.GroupsListFragment;
import com.vallelix.ui.models.GroupItemUiModel;
import com.vallelix.util.UiUtils;

import dagger.android.AndroidInjection;

import nl.vallelix.mymolex.R;

public class OrganizationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recipient_list);

        // All four values come from the extras written by getStartIntent; an intent built another
        // way may lack some of them, and those read as null here.
        String networkEid = getIntent().getStringExtra(EXTRA_NETWORK_EID);
        String groupEid = getIntent().getStringExtra(EXTRA_GROUP_EID);
        String groupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        String groupUserRole = getIntent().getStringExtra(EXTRA_GROUP_USER_ROLE);

        UiUtils.updateToolbarFgAndStatusBarColors(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null at this point because setSupportActionBar has just
        // installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(groupName);
        UiUtils.updateToolbarBgColors(toolbar);

        if (savedInstanceState == null) {
            // The fragment gets admin rights only when the role string is exactly "admin",
            // compared case-sensitively; "Admin" or any other role gives false.
            GroupsListFragment groupsListFragment = GroupsListFragment.ofMyLocalDepartments(networkEid, groupEid, groupUserRole.equals("admin"));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Adds the fragment only on first creation. After recreation, the fragment manager
            // restores the existing one.
            transaction.add(R.id.recipients_content, groupsListFragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static Intent getStartIntent(Context context, String networkEid, GroupItemUiModel item) {
        Intent i = new Intent(context, OrganizationActivity.class);
        i.putExtra(EXTRA_NETWORK_EID, networkEid);
        i.putExtra(EXTRA_GROUP_EID, item.getEid());
        i.putExtra(EXTRA_GROUP_NAME, item.getName());
        i.putExtra(EXTRA_GROUP_USER_ROLE, item.getRole());
        return i;
    }

    /**
     * These keys are shared by getStartIntent and onCreate; changing one side without the other
     * loses the value.
     */
    private static final String EXTRA_NETWORK_EID = "NETWORK_EID";
    private static final String EXTRA_GROUP_EID = "GROUP_EID";
    private static final String EXTRA_GROUP_NAME = "GROUP_NAME";
    private static final String EXTRA_GROUP_USER_ROLE = "GROUP_USER_ROLE";
}
