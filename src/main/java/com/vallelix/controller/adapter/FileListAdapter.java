/*
 * Shows a list of file messages in a RecyclerView. setItems() swaps in the list and redraws
 * everything, and onCreateViewHolder inflates the same row layout for every position.
 * onBindViewHolder first notifies the optional bound-position listener and then fills the row from
 * the Message at that position. Each ViewHolder remembers the Message it last bound, so a click on
 * its row passes that Message to the Kotlin callback given to the constructor. Rows show an icon
 * chosen by MIME type and the file name, plus a line with size and time since creation for
 * anything that is not a folder.
 */
package com.vallelix.controller.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.model.Message;
import com.vallelix.util.DateUtil;
import com.vallelix.util.FileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.vallelix.mymolex.R;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    /**
     * Starts empty so that getItemCount() returns 0 before setItems() is first called.
     */
    private List<Message> files = new ArrayList<>();

    /**
     * Callback fired with each position as it is bound, before the row content is set.
     */
    public interface ItemBoundedListener {
        void onItemBound(int position);
    }

    private ItemBoundedListener listener;
    private Function1<Message, Unit> onFileClickListener;

    public FileListAdapter(Function1<Message, Unit> onFileClickListener) {
        this.onFileClickListener = onFileClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.row_item_file_list, parent, false);
        return new ViewHolder(itemView);
    }

    public void setItemBoundListener(ItemBoundedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (listener != null) {
            listener.onItemBound(position);
        }

        holder.bindView(files.get(position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Keeps the caller's list reference as is, and notifyDataSetChanged() rebinds every visible
     * row instead of computing differences.
     */
    public void setItems(List<Message> files) {
        this.files = files;

        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView nameTextView;
        private final TextView descriptionTextView;
        /**
         * Updated on every bind and read by the click handler, so a recycled holder reports the
         * message it currently shows.
         */
        private Message fileMessage;

        ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFileClickListener.invoke(fileMessage);
                }
            });

            this.imageView = itemView.findViewById(R.id.item_image);
            this.nameTextView = itemView.findViewById(R.id.item_name);
            this.descriptionTextView = itemView.findViewById(R.id.item_description);
        }

        void bindView(Message fileMessage) {
            this.fileMessage = fileMessage;

            Message.File file = fileMessage.getFile();

            // A message without file data gets the unknown-file icon, has both text lines hidden,
            // and returns early.
            if (file == null) {
                imageView.setImageResource(R.drawable.ic_file_unknown);

                nameTextView.setVisibility(View.GONE);
                descriptionTextView.setVisibility(View.GONE);

                return;
            }

            String name = file.getName();
            // Name visibility is reset to visible here, since a holder previously bound to a
            // file-less message had its name hidden.
            nameTextView.setText(name);
            nameTextView.setVisibility(View.VISIBLE);

            String mimeType = file.getMimeType();
            FileUtils.FileIcon fileIcon = FileUtils.getIconForMimeType(mimeType);

            imageView.setImageResource(fileIcon.getSmallIconResId());

            // Folders get no description line. Everything else shows the formatted file size, a
            // middle dot, then the time since the message was created.
            if (file.getType().equals("folder")) {
                descriptionTextView.setVisibility(View.GONE);
            } else {
                // File description
                long size = file.getSize();
                Date created = fileMessage.getCreated();

                String fileSize = Formatter.formatFileSize(itemView.getContext(), size);
                final String ago = DateUtil.timeSince(itemView.getContext(), created.getTime());
                fileSize += " \u00b7 " + ago;
                descriptionTextView.setText(fileSize);
                descriptionTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
