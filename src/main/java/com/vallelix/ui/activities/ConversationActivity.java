/*
 * Hosts one conversation. The base class supplies the React Native chat content, configured
 * through getProps, while this class keeps a native header in sync with ConversationViewModel.
 * onCreate reads the launch extras, builds the header views and tells the view model which details
 * to load, one-on-one or group. Each ConversationUiState subtype that reaches onChanged updates
 * only its own part of the header, so earlier states stay in effect until replaced. Tapping the
 * header opens the other user's profile or the group's settings.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.react.ReactInstanceManager;
import com.vallelix.api.GlideApp;
import com.vallelix.error.ErrorHandler;
import com.vallelix.service.Status;
import com.vallelix.ui.activities.profile.user.UserActivity;
import com.vallelix.ui.view.imageView.AvatarImageView;
import com.vallelix.util.Logger;
import com.vallelix.util.UiUtils;
import com.vallelix.viewmodel.conversation.ConversationUiState;
import com.vallelix.viewmodel.conversation.ConversationViewModel;

import javax.inject.Inject;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeParseException;

import nl.vallelix.mymolex.R;

/**
 * One conversation: the React Native chat screen below a native toolbar that shows the other
 * participant's presence and do-not-disturb state in a one-on-one conversation.
 */
public class ConversationActivity extends ReactNativeBaseActivity implements Observer<ConversationUiState> {

    /**
     * Intent keys shared by getStartIntent and onCreate. The participant avatar key is read only
     * when loading one-on-one details.
     */
    private static final String EXTRA_NETWORK_EID = "NETWORK_EID";
    private static final String EXTRA_CONVERSATION_EID = "CONVERSATION_EID";
    private static final String EXTRA_IS_ONE_ON_ONE = "IS_ONE_ON_ONE_CONVERSATION";
    private static final String EXTRA_OTHER_PARTICIPANT_EID = "OTHER_PARTICIPANT_EID";
    private static final String EXTRA_OTHER_PARTICIPANT_AVATAR = "OTHER_PARTICIPANT_AVATAR";
    private static final String EXTRA_TITLE = "TITLE";

    /**
     * Filled by the injection in the base class's onCreate, so none of these can be used before
     * super.onCreate runs.
     */
    @Inject
    ReactInstanceManager reactInstanceManager;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    Logger logger;

    /**
     * Set from the intent in onCreate and read later by getProps, the header tap and the view
     * model calls.
     */
    private String networkEid;
    private String conversationEid;
    private boolean isOneOnOneConversation;
    private String otherParticipantEid;

    private TextView titleTextView;
    private TextView subtitleTextView;
    private AvatarImageView avatarImageView;
    private TextView dndBannerTextView;
    private ProgressBar progressBar;

    public static Intent getStartIntent(Context context, String networkEid, String conversationEid) {
        // Opens the screen as a group conversation with no title, other participant or avatar, so
        // onCreate loads group details.
        return getStartIntent(context, networkEid, conversationEid, false, null, null, null);
    }

    public static Intent getStartIntent(Context context, String networkEid, String conversationEid,
                                        boolean isOneOnOneConversation, @Nullable String otherParticipantEid,
                                        @Nullable String otherParticipantThumbnailUrl, @Nullable String title) {
        return new Intent(context, ConversationActivity.class)
                .putExtra(EXTRA_NETWORK_EID, networkEid)
                .putExtra(EXTRA_CONVERSATION_EID, conversationEid)
                .putExtra(EXTRA_IS_ONE_ON_ONE, isOneOnOneConversation)
                .putExtra(EXTRA_OTHER_PARTICIPANT_EID, otherParticipantEid)
                .putExtra(EXTRA_OTHER_PARTICIPANT_AVATAR, otherParticipantThumbnailUrl)
                .putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so the fields are already set if the base
        // class reads getProps while adding the React fragment.
        Intent intent = getIntent();
        networkEid = intent.getStringExtra(EXTRA_NETWORK_EID);
        conversationEid = intent.getStringExtra(EXTRA_CONVERSATION_EID);
        isOneOnOneConversation = intent.getBooleanExtra(EXTRA_IS_ONE_ON_ONE, false);
        otherParticipantEid = intent.getStringExtra(EXTRA_OTHER_PARTICIPANT_EID);
        String title = intent.getStringExtra(EXTRA_TITLE);

        // The base class injects and adds the React fragment to react_native_container, which the
        // layout set below provides before the transaction runs.
        super.onCreate(savedInstanceState);
        UiUtils.updateToolbarFgAndStatusBarColors(this);
        setContentView(R.layout.activity_conversation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because the header views below show the title and subtitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        UiUtils.updateToolbarBgColors(toolbar);

        titleTextView = findViewById(R.id.conversationTitleTextView);
        subtitleTextView = findViewById(R.id.conversationSubtitleTextView);
        avatarImageView = findViewById(R.id.conversationAvatarImageView);
        dndBannerTextView = findViewById(R.id.conversationDndBannerTextView);
        progressBar = findViewById(R.id.conversationProgressBar);
        // A null title from the short getStartIntent leaves the title blank.
        titleTextView.setText(title);
        findViewById(R.id.conversationHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConversationDetails();
            }
        });

        // The view model comes from the injected factory, which is available only after
        // super.onCreate.
        ConversationViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(ConversationViewModel.class);
        viewModel.observeUiState(this, this);
        viewModel.init(networkEid, conversationEid);
        if (isOneOnOneConversation) {
            // Only the one-on-one path passes the participant eid, avatar and title; the group
            // path takes no arguments.
            viewModel.loadOneOnOneConversationDetails(otherParticipantEid, intent.getStringExtra(EXTRA_OTHER_PARTICIPANT_AVATAR), title);
        } else {
            viewModel.loadGroupConversationDetails();
        }
    }

    @Override
    Bundle getProps() {
        Bundle props = new Bundle();
        // The props pair a screen name with the network and conversation ids. The keys are spelled
        // as shown (networkEID, conversationId) and must match wherever these props are read.
        props.putString("screen", "Conversation");
        props.putString("networkEID", networkEid);
        props.putString("conversationId", conversationEid);
        return props;
    }

    @Override
    public void onChanged(ConversationUiState state) {
        // Each subtype is matched in turn, so a state that matches none of them is ignored.
        if (state instanceof ConversationUiState.Loading) {
            // Loading only toggles the progress bar; the other header views keep their last state.
            progressBar.setVisibility(((ConversationUiState.Loading) state).isLoading() ? View.VISIBLE : View.GONE);
        } else if (state instanceof ConversationUiState.OneOnOneConversation) {
            avatarImageView.setVisibility(View.VISIBLE);
            GlideApp.with(avatarImageView)
                    .load(((ConversationUiState.OneOnOneConversation) state).getOtherUserAvatar())
                    .placeholder(R.drawable.grey_circle)
                    .circleCrop()
                    .into(avatarImageView.getTarget());
        } else if (state instanceof ConversationUiState.GroupConversation) {
            avatarImageView.setVisibility(View.GONE);
            subtitleTextView.setVisibility(View.GONE);
        } else if (state instanceof ConversationUiState.Presence) {
            ConversationUiState.Presence presence = (ConversationUiState.Presence) state;
            // Do not disturb wins over the presence colour, so the dot shows the user can't be
            // reached even while online.
            int colour = presence.getDndEnabled() ? R.color.content_presence_dnd : presenceColour(presence.getStatus());
            // A resource id of 0 means no matching colour, so the dot is removed. For example,
            // Idle without do not disturb gives the idle colour, Idle with it gives the dnd
            // colour, and an unknown status gives no dot.
            subtitleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(colour == 0 ? 0 : R.drawable.content_presence_dot, 0, 0, 0);
            if (colour != 0) {
                // mutate keeps the tint on this view's copy, so other users of the same dot
                // drawable keep their colour.
                subtitleTextView.getCompoundDrawablesRelative()[0].mutate().setTint(getResources().getColor(colour));
            }
        } else if (state instanceof ConversationUiState.Subtitle.LastOnline) {
            // The subtitle becomes visible only once a subtitle state arrives, and a group state
            // hides it again.
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(getString(R.string.CONVERSATION_LAST_ONLINE,
                    formatLastOnline(((ConversationUiState.Subtitle.LastOnline) state).getLastOnline())));
        } else if (state instanceof ConversationUiState.Subtitle.StatusName) {
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(statusName(((ConversationUiState.Subtitle.StatusName) state).getStatus()));
        } else if (state instanceof ConversationUiState.DndBanner) {
            ConversationUiState.DndBanner banner = (ConversationUiState.DndBanner) state;
            dndBannerTextView.setVisibility(banner.getShow() ? View.VISIBLE : View.GONE);
            // A null name gives a banner with an empty name in its place.
            dndBannerTextView.setText(getString(R.string.CONVERSATION_DND_BANNER, banner.getOtherUserName() == null ? "" : banner.getOtherUserName()));
        } else if (state instanceof ConversationUiState.Error) {
            ErrorHandler.handleError(this, ((ConversationUiState.Error) state).getThrowable());
        }
    }

    private void openConversationDetails() {
        if (isOneOnOneConversation) {
            // Without a participant eid, tapping a one-on-one header does nothing.
            if (otherParticipantEid != null) {
                startActivity(UserActivity.getStartIntent(this, networkEid, otherParticipantEid));
            }
        } else {
            startActivity(ChatSettingsActivity.getIntent(this, networkEid, conversationEid));
        }
    }

    private int presenceColour(Status status) {
        if (status instanceof Status.Online) {
            return R.color.content_presence_online;
        } else if (status instanceof Status.Idle) {
            return R.color.content_presence_idle;
        } else if (status instanceof Status.Offline) {
            return R.color.content_presence_offline;
        }
        // 0 is not a valid resource id and stands for no colour in onChanged.
        return 0;
    }

    private String statusName(Status status) {
        if (status instanceof Status.Online) {
            return getString(R.string.CONVERSATION_STATUS_ONLINE);
        } else if (status instanceof Status.Idle) {
            return getString(R.string.CONVERSATION_STATUS_IDLE);
        } else if (status instanceof Status.Offline) {
            return getString(R.string.CONVERSATION_STATUS_OFFLINE);
        }
        // An unknown status yields an empty subtitle.
        return "";
    }

    /**
     * The last-online time comes as ISO-8601 and is shown relative to now, e.g. "5 minutes ago".
     * An unreadable value is shown as it came.
     */
    private String formatLastOnline(String lastOnline) {
        try {
            long millis = OffsetDateTime.parse(lastOnline).toInstant().toEpochMilli();
            // MINUTE_IN_MILLIS is the smallest unit shown, so a span under a minute reads as zero
            // minutes.
            return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (DateTimeParseException e) {
            // Only parse failures are caught; the raw value is reported and then shown unchanged.
            logger.report("Unreadable last online time: " + lastOnline, e);
            return lastOnline;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
