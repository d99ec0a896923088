/*
 * Lists networks for SelectNetworkActivity in a RecyclerView, using the same row layout for every
 * position. onBindViewHolder hands the Network at each position to ViewHolder.bind(). Tapping a
 * row passes the Network at the holder's current adapter position back to the activity's
 * onNetworkSelected. The list given to the constructor is held by reference and exposed through
 * getItems(), so the adapter and its callers work on the same list object.
 */
package com.vallelix.controller.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.api.GlideApp;
import com.vallelix.model.Network;
import com.vallelix.ui.activities.SelectNetworkActivity;
import com.vallelix.ui.view.imageView.AvatarImageView;
import com.vallelix.ui.view.imageView.LetterImageView;

import java.util.List;

import nl.vallelix.mymolex.R;

public class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.ViewHolder> {
    private static final String TAG = NetworkListAdapter.class.getName();

    private SelectNetworkActivity activity;
    private List<Network> networks;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AvatarImageView iconImageView;
        private final TextView nameTextView;
        private final TextView memberCountTextView;
        private final LetterImageView badgeCountLetterView;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at click time instead of being captured at bind
                    // time, so the lookup follows the row's current position in the list.
                    activity.onNetworkSelected(networks.get(getAdapterPosition()));
                }
            });

            iconImageView = (AvatarImageView) itemView.findViewById(R.id.network_icon_circleView);
            nameTextView = (TextView) itemView.findViewById(R.id.network_name);
            memberCountTextView = (TextView) itemView.findViewById(R.id.network_members_count);
            badgeCountLetterView = (LetterImageView) itemView.findViewById(R.id.network_icon_letter_view);
        }

        public void bind(Network network) {
            nameTextView.setText(network.getName());
            String description = network.getDescription();
            // An empty or null description hides the second line with GONE, so it takes no space.
            // Otherwise the description text is shown in the member count view.
            if (TextUtils.isEmpty(description)) {
                memberCountTextView.setVisibility(View.GONE);
            } else {
                memberCountTextView.setVisibility(View.VISIBLE);
                memberCountTextView.setText(description);
            }
            //Badge count
            int badgeCount = network.getBadgeCount();
            // The badge shows only positive counts, so a count of 3 becomes the letters "3". Zero
            // or negative counts use INVISIBLE, which keeps the badge's space in the row layout.
            if (badgeCount > 0) {
                badgeCountLetterView.setLetters(String.valueOf(badgeCount));
                badgeCountLetterView.setVisibility(View.VISIBLE);
            } else {
                badgeCountLetterView.setVisibility(View.INVISIBLE);
            }
            // Loads into the AvatarImageView's target, shows the placeholder until the emblem
            // thumbnail arrives, and crops the image to a circle.
            GlideApp.with(itemView).load(network.getEmblemThumbnailUrl())
                    .placeholder(R.drawable.network_emblem_placeholder)
                    .circleCrop()
                    .into(iconImageView.getTarget());
        }
    }

    public NetworkListAdapter(SelectNetworkActivity activity, List<Network> networks) {
        this.activity = activity;
        this.networks = networks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.row_item_network_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "Element " + position + " set.");
        holder.bind(networks.get(position));
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    public List<Network> getItems() {
        return networks;
    }
}
