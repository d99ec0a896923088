/*
 * Helps with camera capture into app-private temporary files, opening the fullscreen image viewer,
 * and deleting those files. dispatchCaptureImageIntent creates an empty .jpg in
 * filesDir/temp_images and exposes it through a FileProvider URI as the camera's EXTRA_OUTPUT. It
 * then starts the camera for a result and returns the File, so the caller can find the photo.
 * deleteTempPicturesFromDisk empties that same directory.
 */
package com.vallelix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.vallelix.model.Message
import com.vallelix.ui.activities.FullscreenImageActivity
import nl.vallelix.mymolex.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageUtils {
    val TAG = ImageUtils::class.java.name

    const val IMAGE_CAPTURE_REQUEST_CODE = 301

    @JvmStatic
    @JvmOverloads
    fun dispatchCaptureImageIntent(activity: Activity, requestCode: Int = IMAGE_CAPTURE_REQUEST_CODE): File? {
        var error = false
        var destinationFile: File? = null

        try {
            destinationFile = createEmptyPrivateImageFile(activity)
            val captureImageIntent = getCaptureImageIntent(activity, destinationFile)
            if (captureImageIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(captureImageIntent, requestCode)
            } else {
                Logger.reportWarning(TAG, "Problem taking a photo - cannot resolve Activity")
                error = true
            }
        } catch (e: IOException) {
            Logger.reportWarning(TAG, "Problem taking a photo", e)
            error = true
        }

        // Either failure shows a toast. The result is null only when creating the file threw; if
        // no camera app resolved, the empty file still exists and is returned.
        if (error) {
            Toast.makeText(activity, R.string.ERROR_TAKING_PICTURE, Toast.LENGTH_LONG).show()
        }
        return destinationFile
    }

    @JvmStatic
    fun getCaptureImageIntent(activity: Activity, destinationFile: File): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, "nl.vallelix.mymolex.fileprovider", destinationFile)
            )

    @JvmStatic
    @Throws(IOException::class)
    fun createEmptyPrivateImageFile(context: Context): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "Image_" + timeStamp + "_"
        // createTempFile adds a random part between the prefix and ".jpg", so two calls within the
        // same second still get distinct names.
        return File.createTempFile(
            imageFileName,
            /* prefix */
            ".jpg",
            /* suffix */
            getTempPrivateImagesDir(context)
        )/* directory */
    }

    private fun addImageToAndroidGallery(context: Context, path: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(path)
        mediaScanIntent.data = Uri.fromFile(f)
        context.sendBroadcast(mediaScanIntent)
    }

    @JvmStatic
    fun showFullScreenImages(context: Context, messages: List<Message?>?, message: Message?) {
        // Returns unless the tapped message has an image file; past this check, message is known
        // to be non-null.
        if (message?.file?.type != "image") return

        val file = message.file!!

        val images = ArrayList<String>()
        val captions = ArrayList<String>()
        var currentPos = -1
        if (messages != null) {
            var count = 0
            for (msg in messages) {
                // A null entry in messages throws here.
                val msgFile = msg!!.file
                if (msgFile != null && msgFile.type == "image") {
                    images.add(msgFile.getFileUrl())
                    captions.add(msgFile.getFilename())
                    // currentPos counts only image messages. For example, in [text, img1, img2],
                    // tapping img2 gives images [img1, img2] and currentPos 1.
                    if (msgFile == file) {
                        currentPos = count
                    }
                    count++
                }
            }
        }
        val startIntent: Intent
        // Opens the swipeable gallery only when there are at least two images and the tapped file
        // was found among them; otherwise only the tapped image is shown.
        if (images.size > 1 && currentPos != -1) {
            startIntent = FullscreenImageActivity.getStartIntent(context, currentPos, images, captions)
        } else {
            startIntent = FullscreenImageActivity.getStartIntent(context, file.getFileUrl(), file.getFilename())
        }

        context.startActivity(startIntent)
    }

    @JvmStatic
    fun deleteTempPicturesFromDisk(appContext: Context) {
        var directory: File? = getTempPrivateImagesDir(appContext)
        // If the path is not a directory, nothing is deleted.
        if (!directory!!.isDirectory) directory = null

        if (directory != null) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    deleteSafely(file)
                }
            }
        }
    }

    private fun getTempPrivateImagesDir(context: Context): File {
        val directory = File(context.filesDir, "temp_images")
        // Creates the directory if it is missing, so callers always get a usable path for
        // createTempFile.
        directory.mkdirs()
        return directory
    }
}
