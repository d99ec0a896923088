/*
 * Turns a list of path items into a breadcrumb label, shortening long paths and drawing an arrow
 * image between names, and formats byte counts for display with the platform formatter.
 */
package com.vallelix.usecase

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.Formatter

import com.vallelix.extensions.getColorCompat
import com.vallelix.extensions.getDrawableCompat
import com.vallelix.extensions.setTintCompat
import com.vallelix.model.domain.FileModel
import com.vallelix.ui.view.customView.CenteredImageSpan

import java.util.ArrayList

import nl.vallelix.mymolex.R

class FilesStringProvider(private val context: Context) {

    fun formatPath(path: List<FileModel.PathItem>): CharSequence {
        if (path.isEmpty()) {
            return ""
        }
        val newPath = ArrayList<FileModel.PathItem>(path.size)
        if (path[0].name.isEmpty()) {
            // An unnamed root item keeps its eid but is shown with the network title string.
            newPath.add(FileModel.PathItem(path[0].eid, context.getString(R.string.FILE_VIEWER_NETWORK_TITLE)))
        } else {
            newPath.add(path[0])
        }

        // Paths longer than three items collapse to the root, an ellipsis and the last item.
        if (path.size > 3) {
            // Example: items A, B, C, D, E become A, ..., E; the ellipsis item has an empty eid.
            newPath.add(FileModel.PathItem("", "..."))
            newPath.add(path[path.size - 1])
        } else {
            // With one to three items, every item after the root is kept in order.
            newPath.addAll(path.subList(1, path.size))
        }

        return formatNormalisedPath(newPath)
    }

    private fun formatNormalisedPath(path: List<FileModel.PathItem>): SpannableStringBuilder {
        val span = SpannableStringBuilder()
        for (i in path.indices) {
            span.append(path[i].name)
            if (i != path.size - 1) {
                // The arrow span covers the third-from-last character, the middle one of these
                // five spaces, leaving two spaces on each side of the image.
                span.append("     ")
                context.getDrawableCompat(R.drawable.arrow_right)
                    ?.setTintCompat(context.getColorCompat(R.color.silver_chalice))
                span.setSpan(
                    CenteredImageSpan(context, R.drawable.arrow_right),
                    span.length - 3,
                    span.length - 2,
                    0
                )
            }
        }
        return span
    }

    fun getFileSize(size: Long): String {
        return Formatter.formatFileSize(context, size)
    }
}
