/*
 * Shows each JSON object in the list as an image loaded by Picasso from its "image" field, and
 * sends taps on an image to a registered listener. The listener receives the bound position and
 * the same object taken from the list.
 */
package com.dalbevan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject

class ImageListAdapter(
    internal var context: Context,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {
    /**
     * Must be set through setOnItemClickListener before any image is tapped, because the click
     * handler dereferences it with !!.
     */
    internal var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.itemlist_imagepick, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var iv_image_pick: ImageView

        init {
            iv_image_pick = itemView.findViewById<View>(R.id.iv_image_pick) as ImageView
        }
    }

    override fun getItemCount(): Int {
        // Follows the list size, so the list should be changed only together with a notify call.
        return arrayList.size
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int, imageobj: JSONObject)
    }

    fun setOnItemClickListener(itemClickListener: ImageListAdapter.OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val imageObj = arrayList[position]
            // A missing or empty "image" loads nothing: Picasso rejects an empty path.
            Picasso.get().load(imageObj.optString("image").ifEmpty { null }).into(holder.iv_image_pick)
            // The lambda captures the position given to this bind, so the listener gets the
            // position as of the last bind.
            holder.iv_image_pick.setOnClickListener {
                itemClickListener!!.onItemClicked(position, imageObj)
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

    }
}
