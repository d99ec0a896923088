/*
 * Shows file and folder rows in a delegate-based RecyclerView adapter. The delegate inflates the
 * list row and passes its listener to each holder. Each holder wires the tap once and then, on
 * every bind, stores the model and fills the icon, name and optional description.
 */
package com.vallelix.controller.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.FileUiModel
import nl.vallelix.mymolex.R

/**
 * A file or folder row: icon, name and, for files, the size and age line. Tapping the row passes
 * its model to the listener.
 */
class FileDelegate(
    private val listener: (FileUiModel) -> Unit
) : AdapterDelegate<FileUiModel, FileDelegate.ViewHolder> {

    /**
     * The view type is the hash code of the model class, stable for the run.
     */
    override fun getViewType(): Int = FileUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean = item is FileUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_file_list, parent, false), listener)

    override fun onBindViewHolder(item: FileUiModel, holder: ViewHolder) = holder.bind(item)

    class ViewHolder(
        itemView: View,
        listener: (FileUiModel) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.item_image)
        private val nameTextView: TextView = itemView.findViewById(R.id.item_name)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.item_description)
        private lateinit var item: FileUiModel

        init {
            // Reads the item at click time, so a recycled row reports what it shows now.
            itemView.setOnClickListener { listener(item) }
        }

        fun bind(file: FileUiModel) {
            item = file
            // The model's icon is used directly as a drawable resource id.
            imageView.setImageResource(file.icon)
            nameTextView.text = file.name
            // Folders have no description line.
            descriptionTextView.text = file.description
            // A null description hides the line. Any non-null value, even an empty one, keeps it
            // visible.
            descriptionTextView.setVisible(file.description != null)
        }
    }
}
