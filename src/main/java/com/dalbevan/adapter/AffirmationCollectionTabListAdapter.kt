/*
 * Binds a list of affirmation collections, stored as JSON objects, into tab-list rows that show an
 * image, a name and an affirmed count. The owner registers a callback with doOnItemClicked.
 * Tapping a row calls that callback with the row's position, so the owner decides what a click
 * opens.
 */
package com.dalbevan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import com.squareup.picasso.Picasso

import org.json.JSONException
import org.json.JSONObject

class AffirmationCollectionTabListAdapter(
    internal var context: Context,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<AffirmationCollectionTabListAdapter.ViewHolder>() {
    /**
     * Stays null until doOnItemClicked is called, so taps before then do nothing.
     */
    private var onItemClickAction: ((Int) -> Unit)? = null

    fun doOnItemClicked(action: (Int) -> Unit): Unit {
        onItemClickAction = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate layout here

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemlist_tablist, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // getJSONObject throws when "image" is missing. The name, count and click listener are
            // then skipped for that row, and the error is reported.
            Picasso.get()
                .load(arrayList[position].getJSONObject("image").optString("image"))
                .into(holder.im_affirm)
            holder.tv_reminder_text.text = arrayList[position].optString("name")
            // An "affirmed" value of 5 reads "affirmed 5 times". A missing value leaves an empty
            // gap between the words.
            holder.tv_statement.text =
                "affirmed " + arrayList[position].optString("affirmed") + " times"

            holder.rl_affirrmation_click.setOnClickListener {
                // Passes the position captured when the row was bound.
                onItemClickAction?.invoke(position)
            }

        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var rl_affirrmation_click: RelativeLayout
        internal var im_affirm: ImageView
        internal var tv_reminder_text: TextView
        internal var tv_statement: TextView


        init {
            rl_affirrmation_click = itemView.findViewById<View>(R.id.rl_affirrmation_click) as RelativeLayout
            im_affirm = itemView.findViewById<View>(R.id.im_affirm) as ImageView
            tv_reminder_text = itemView.findViewById<View>(R.id.tv_reminder_text) as TextView
            tv_statement = itemView.findViewById<View>(R.id.tv_statement) as TextView

        }
    }
}
