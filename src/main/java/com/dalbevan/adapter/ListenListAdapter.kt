/*
 * Shows audio entries as rows with a title and a Picasso-loaded thumbnail. Tapping a row opens
 * AudioPlayerActivity with that entry's "url" and "title". onCreateViewHolder inflates the row,
 * and ViewHolder caches its three views. onBindViewHolder reads each JSONObject from arrayList by
 * position, and the row count follows arrayList's size.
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
import com.squareup.picasso.Picasso

import org.json.JSONException
import org.json.JSONObject

class ListenListAdapter(internal var activity: HomeActivity, internal var arrayList: ArrayList<JSONObject>,
                        private val errorReporter: ErrorReporter
) :
    RecyclerView.Adapter<ListenListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.itemlist_listen, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val jsonObject: JSONObject = arrayList.get(position)
            holder.tv_title.setText(jsonObject.optString("title"))

            // An empty "imageThumbnailUrl" becomes null because Picasso rejects an empty path but
            // accepts a null one, for which it loads no image.
            Picasso.get().load(jsonObject.optString("imageThumbnailUrl").ifEmpty { null }).into(holder.im_listen_image)

            // The listener captures this bind's jsonObject. Each rebind replaces it, so a recycled
            // row always opens its current entry.
            holder.rl_click.setOnClickListener {

                // optString supplies empty strings when "url" or "title" is absent, so the player
                // is still started.
                AudioPlayerActivity.startFrom(activity,  jsonObject.optString("url"), jsonObject.optString("title"))
            }

        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    override fun getItemCount(): Int {
        // The count comes straight from arrayList, so the list must not shrink without a notify
        // call while rows are bound.
        return arrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var rl_click: RelativeLayout
        internal var tv_title: TextView
        internal var im_listen_image: ImageView

        init {

            rl_click = itemView.findViewById(R.id.rl_click)
            tv_title = itemView.findViewById(R.id.tv_title)
            im_listen_image = itemView.findViewById(R.id.im_listen_image)


        }
    }

}
