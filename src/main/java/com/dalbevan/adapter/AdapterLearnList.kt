/*
 * Shows a list of learning items, stored as JSON objects, with a title and thumbnail in each row,
 * and opens a player or reader when a row is tapped. onCreateViewHolder inflates a row, and
 * ViewHolder looks up its three views once. onBindViewHolder reads the item at the given position
 * and uses its "type" field to choose the screen to open. The adapter reads arrayList directly, so
 * the count and the bound rows follow whatever that list holds when RecyclerView asks.
 */
package com.dalbevan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.audio.AudioPlayerActivity
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.pdf.PdfReaderActivity
import com.dalbevan.video.WebViewYouTubePlayerActivity
import com.squareup.picasso.Picasso

import org.json.JSONException
import org.json.JSONObject

class AdapterLearnList(
    internal var activity: HomeActivity,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<AdapterLearnList.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate layout here

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemlist_learn, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            val item = arrayList[position]

            // getString throws when "type" is missing, so that row is reported as non-fatal and
            // gets no title, image or click listener.
            val type = item.getString("type")

            holder.tv_title.text = item.optString("title")

            // Picasso rejects an empty path, so a missing thumbnail URL is turned into null, which
            // loads nothing.
            Picasso.get().load(item.optString("imageThumbnailUrl").ifEmpty { null }).into(holder.im_learn)


            holder.rl_homeitem.setOnClickListener {

                // The type is read when the row is bound. Any value other than "video", "audio" or
                // "pdf" makes the tap do nothing.
                when (type) {

                    "video" -> {

                        // optString gives "" for a missing url, and that empty value is still
                        // passed on.
                        val url = item.optString("url")
                        WebViewYouTubePlayerActivity.startFrom(activity, url)

                    }

                    "audio" -> {

                        val url = item.optString("url")
                        val title = item.optString("title")
                        AudioPlayerActivity.startFrom(activity, url, title)

                    }

                    "pdf" -> {

                        val url = item.optString("url")
                        val title = item.optString("title")

                        PdfReaderActivity.startFrom(activity, url, title)

                    }
                }

            }

        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var rl_homeitem: RelativeLayout
        internal var tv_title: TextView
        internal var im_learn: ImageView

        init {

            rl_homeitem = itemView.findViewById<View>(R.id.rl_homeitem) as RelativeLayout
            tv_title = itemView.findViewById<View>(R.id.tv_title) as TextView
            im_learn = itemView.findViewById<View>(R.id.im_learn) as ImageView

        }
    }
}
