/*
 * The alerts list's DelegatableAdapter hands every Alert row to this delegate. onCreateViewHolder
 * inflates the row, and its AlertViewHolder sets up the tap listeners once. Each bind then stores
 * the alert for those listeners and fills in the avatar, the formatted text, the age and the
 * unread marker, plus the join and decline buttons for group invitations. The listener, accent
 * colour and AlertFormatter are shared by every row.
 */
package com.vallelix.controller.adapter.delegates;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.api.GlideApp;
import com.vallelix.model.Alert;
import com.vallelix.model.Application;
import com.vallelix.model.Group;
import com.vallelix.model.User;
import com.vallelix.ui.fragments.alerts.AlertFormatter;
import com.vallelix.ui.view.imageView.AvatarImageView;
import com.vallelix.util.DateUtil;
import com.vallelix.util.GroupUtil;

import java.util.List;

import nl.vallelix.mymolex.R;

/**
 * Adapter delegate for the rows of the alerts list: who or what caused the alert, its text, how
 * long ago it came in and an unread marker in the accent colour. Group invitations also offer to
 * join or decline the group.
 */
public class AlertAdapterDelegate implements AdapterDelegate<Alert, AlertAdapterDelegate.AlertViewHolder> {

    /**
     * Receives the taps of the alert rows.
     */
    public interface AlertClickListener {
        /**
         * The position is the row's adapter position at the time of the tap.
         */
        void onAlertClicked(Alert alert, int position);

        /**
         * Fired by the join button of an invitation; alertEid names the alert the invitation came
         * in.
         */
        void onGroupJoinClicked(Group group, String alertEid);

        void onGroupLeaveClicked(Group group, String alertEid);
    }

    /**
     * Called on every tap without a null check, so it must not be null.
     */
    private final AlertClickListener listener;
    private final int accentColor;
    private final AlertFormatter alertFormatter;

    public AlertAdapterDelegate(AlertClickListener listener, int accentColor, AlertFormatter alertFormatter) {
        this.listener = listener;
        this.accentColor = accentColor;
        this.alertFormatter = alertFormatter;
    }

    @Override
    public int getViewType() {
        // Every instance returns the same number, so all instances share one view type.
        return AlertAdapterDelegate.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Claims every Alert at any position, so a delegate meant for some alerts has to be added
        // before this one.
        return item instanceof Alert;
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent) {
        // parent supplies the layout params, and false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_alert, parent, false);
        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Alert alert, AlertViewHolder holder) {
        holder.bind(alert);
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {
        private final AvatarImageView avatarImageView;
        private final TextView bodyTextView;
        private final TextView timeTextView;
        private final View unreadIndicatorView;
        private final View invitationLayout;

        private Alert alert;

        AlertViewHolder(View itemView) {
            super(itemView);
            avatarImageView = itemView.findViewById(R.id.alertAvatarImageView);
            bodyTextView = itemView.findViewById(R.id.alertBodyTextView);
            timeTextView = itemView.findViewById(R.id.alertTimeTextView);
            unreadIndicatorView = itemView.findViewById(R.id.alertUnreadIndicatorView);
            invitationLayout = itemView.findViewById(R.id.alertGroupInvitationLayout);

            // The listeners read the alert bound last, so a recycled row reports what it shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position follows moves made since the bind, and it is
                    // RecyclerView.NO_POSITION while the row's place is not yet known after a data
                    // change.
                    listener.onAlertClicked(alert, getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.alertJoinButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bind shows invitationLayout only when this group is non-null.
                    listener.onGroupJoinClicked(alert.getEmbedded().getGroup(), alert.getEid());
                }
            });
            itemView.findViewById(R.id.alertDeclineButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGroupLeaveClicked(alert.getEmbedded().getGroup(), alert.getEid());
                }
            });
        }

        void bind(Alert alert) {
            this.alert = alert;
            Alert.Embedded embedded = alert.getEmbedded();

            // With a null URL, Glide shows the grey circle placeholder, the only drawable set; the
            // load is tied to the row's view.
            GlideApp.with(itemView)
                    .load(imageUrl(embedded))
                    .placeholder(R.drawable.grey_circle)
                    .circleCrop()
                    .into(avatarImageView.getTarget());

            bodyTextView.setText(alertFormatter.format(alert));

            // The text is cleared when created is null, so a recycled row does not show the age of
            // an earlier alert.
            if (alert.getCreated() != null) {
                // Milliseconds since the epoch, the form DateUtil.timeSince takes here.
                long createdMillis = alert.getCreated().toInstant().toEpochMilli();
                timeTextView.setText(DateUtil.timeSince(itemView.getContext(), createdMillis));
            } else {
                timeTextView.setText(null);
            }

            // The marker keeps its space when read (INVISIBLE), so read and unread texts line up.
            unreadIndicatorView.setVisibility(alert.isRead() ? View.INVISIBLE : View.VISIBLE);
            // mutate() gives this row's background its own state, so the filter does not reach
            // other drawables loaded from the same resource. SRC_ATOP paints the colour only where
            // the background is opaque, which keeps its shape.
            unreadIndicatorView.getBackground().mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);

            // Only an invitation to a known group can be answered from the row.
            boolean isInvitation = alert.getAlertType() == Alert.AlertType.GROUP_INVITATION
                    && embedded != null && embedded.getGroup() != null;
            // Set on every bind, either visible or gone, because holders are reused across alerts.
            invitationLayout.setVisibility(isInvitation ? View.VISIBLE : View.GONE);
        }

        /**
         * The first originator's avatar, else the group's emblem, else the app's icon; null when
         * the alert embeds none of them.
         */
        private String imageUrl(Alert.Embedded embedded) {
            if (embedded == null) {
                return null;
            }
            List<User> originators = embedded.getOriginators();
            // An empty originator list counts as none and falls through to the group.
            if (originators != null && !originators.isEmpty()) {
                return originators.get(0).getAvatarThumbnailUrl();
            }
            Group group = embedded.getGroup();
            if (group != null) {
                return GroupUtil.getEmblemUrlByGroupType(group);
            }
            Application app = embedded.getApp();
            return app != null ? app.getIconThumbnailUrl() : null;
        }
    }
}
