/*
 * Lists readable documents as rows with a title and a Picasso-loaded thumbnail, and opens the
 * tapped document in PdfReaderActivity. Every field is read with optString, so a missing key shows
 * as empty text instead of failing the bind.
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
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.pdf.PdfReaderActivity
import com.squareup.picasso.Picasso

import org.json.JSONException
import org.json.JSONObject

class ReadListAdapter(
    internal var activity: HomeActivity,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter,
) : RecyclerView.Adapter<ReadListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.itemlist_read, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val jsonObject = arrayList[position]

            holder.tv_title.setText(jsonObject.optString("title"))

            // Picasso rejects an empty path string, so a missing or empty "imageThumbnailUrl"
            // becomes null, which loads nothing and clears the image left by a recycled row.
            Picasso.get().load(jsonObject.optString("imageThumbnailUrl").ifEmpty { null }).into(holder.im_read_image)

            holder.rl_homeitem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Passes the document's "url" and "title" from this row; a missing key arrives
                    // as an empty string.
                    PdfReaderActivity.startFrom(
                        activity,
                        jsonObject.optString("url"),
                        jsonObject.optString("title")
                    )
                }

            })
        } catch (ex:JSONException){
            errorReporter.reportNonFatal(ex)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Caches the three row views found in itemlist_read so that binds don't search the layout
     * again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var rl_homeitem: RelativeLayout
        internal var tv_title: TextView
        internal var im_read_image: ImageView

        init {
            rl_homeitem = itemView.findViewById(R.id.rl_homeitem)
            tv_title = itemView.findViewById(R.id.tv_title)
            im_read_image = itemView.findViewById(R.id.im_read_image)
        }

    }
}
