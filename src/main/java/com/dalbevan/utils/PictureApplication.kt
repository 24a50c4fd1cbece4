package com.dalbevan.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * The context is cast to Activity during construction, so passing an application or service
 * context throws ClassCastException.
 */
class PictureApplication(mContext: Context) {
    private val mPackageManager: PackageManager = mContext.packageManager
    private val displaymetrics: DisplayMetrics
    private val appPicturesDir: File?

    init {
        // The app's own pictures folder, where files go when the shared storage root takes no
        // folder; null when shared storage is unavailable.
        appPicturesDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        displaymetrics = DisplayMetrics()
        // Get the metrics
        val windowManager: WindowManager = (mContext as Activity).windowManager
        windowManager.defaultDisplay.getMetrics(displaymetrics)
    }

    // Random Number
    private fun generateRandomNumber(): Int {
        val rand = Random()
        // The result is in the range 100 to 199. It reduces name clashes for saves made within the
        // same second but does not prevent them.
        return rand.nextInt(100) + 100
    }

    private fun getOutputMediaFile(): File? {
        // Files go under the top-level external storage directory in an "Excel Images" folder, or
        // the app-specific directory where that folder can't be made.
        var mediaStorageDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + IMAGE_DIRECTORY_NAME)
        println("mediaStorageDir path===>${mediaStorageDir.absolutePath}")

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                // Without shared storage either, null makes saveBitmapToPath throw
                // NullPointerException through its !! call.
                mediaStorageDir = appPicturesDir ?: return null
            }
        }

        // Create a media file name
        @SuppressLint("SimpleDateFormat") val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        val mediaImage = mediaStorageDir.path + File.separator + "Excel_" + timeStamp + "_" + generateRandomNumber() + ".jpg"
        return File(mediaImage)
    }

    @Throws(FileNotFoundException::class)
    fun saveBitmapToPath(bitmap: Bitmap): String {
        // Throws NullPointerException when no directory can be had.
        val pictureFile: File = getOutputMediaFile()!!

        val fileOutputStream = FileOutputStream(pictureFile)

        // Quality 100 is the maximum JPEG quality. A failed compression is not checked, and the
        // file may still exist.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()

        // The path is returned only if the file exists after writing; otherwise an empty string is
        // returned.
        return if (pictureFile.exists()) {
            pictureFile.absolutePath
        } else
            ""
    }

    companion object {
        const val IMAGE_DIRECTORY_NAME = "Excel Images" /* Image Directory name */
    }
}
