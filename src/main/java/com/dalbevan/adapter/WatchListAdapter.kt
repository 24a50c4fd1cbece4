/*
 * Shows a list of video entries held as JSON objects, each row with a title and a thumbnail, and
 * opens a video player when a row is tapped. onBindViewHolder reads the row's object, fills the
 * text and image, and attaches a click handler that passes that same object to onWatchItemClicked.
 * That method checks the object's url. It either starts WebViewYouTubePlayerActivity through
 * openVideoPlayerActivity, or reports the entry and shows a short toast. The list is only read by
 * index here and is never changed.
 */
package com.dalbevan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.video.WebViewYouTubePlayerActivity
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject

class WatchListAdapter(private val context: Context, private val watchJsonObjects: ArrayList<JSONObject>, private val errorReporter: ErrorReporter) :
        RecyclerView.Adapter<WatchListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.itemlist_watch, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val jsonObject = watchJsonObjects[position]

            // optString returns an empty string when the key is missing, so a row without a title
            // shows blank text instead of throwing.
            holder.titleTextView.text = jsonObject.optString("title")
            // An empty thumbnail URL is turned into null before loading, because Picasso treats a
            // null path as no image but rejects an empty string path.
            Picasso.get().load(jsonObject.optString("imageThumbnailUrl").ifEmpty { null }).into(holder.watchImageView)

            holder.homeItemRelativeLayout.setOnClickListener {
                onWatchItemClicked(jsonObject)
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

    }

    private fun onWatchItemClicked(watchJsonObject: JSONObject) {
        // A missing url key gives the empty default. The blank check below sends that case to the
        // error branch, as it does for a value made only of whitespace.
        val youtubeUrl = watchJsonObject.optString("url", "")
        if (youtubeUrl.isNotBlank()) {
            openVideoPlayerActivity(youtubeUrl)
        } else {
            errorReporter.reportNonFatal(IllegalStateException("On watch item clicked with blank url, jsonObject: $watchJsonObject"))
            Toast.makeText(context, "OpenVideo", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openVideoPlayerActivity(youtubeUrl: String) {
        WebViewYouTubePlayerActivity.startFrom(context, youtubeUrl)
    }

    override fun getItemCount(): Int {
        return watchJsonObjects.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val homeItemRelativeLayout: RelativeLayout = itemView.findViewById<View>(R.id.rl_homeitem) as RelativeLayout
        val titleTextView: TextView = itemView.findViewById<View>(R.id.tv_title) as TextView
        val watchImageView: ImageView = itemView.findViewById<View>(R.id.im_watch) as ImageView
    }
}
