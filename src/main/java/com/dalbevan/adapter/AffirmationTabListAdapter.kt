/*
 * Binds affirmation entries, stored as JSON objects, into the same tab-list row layout and view
 * ids as AffirmationCollectionTabListAdapter, showing an image, a name and an affirmed count.
 * Tapping a row makes the home activity load an AffirmationSwipeDetailsFragment built from that
 * row's position. The fragment receives only the index, not the JSON object. Every field is read
 * with opt calls, so a missing field gives empty text instead of skipping the rest of the row.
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
import com.dalbevan.fragment.AffirmationSwipeDetailsFragment
import com.squareup.picasso.Picasso

import org.json.JSONException
import org.json.JSONObject

class AffirmationTabListAdapter(
    private val activity: HomeActivity,
    private val arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<AffirmationTabListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate layout here

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemlist_tablist, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // A missing "image" object loads nothing, which clears the recycled row's picture.
            Picasso.get().load(arrayList[position].optJSONObject("image")?.optString("image"))
                .into(holder.im_affirm)
            holder.tv_reminder_text.text = arrayList[position].optString("name")
            // An "affirmed" value of 12 reads "affirmed 12 times".
            holder.tv_statement.text =
                "affirmed " + arrayList[position].optString("affirmed") + " times"

            holder.rl_affirrmation_click.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    // The position is captured when the row is bound. The string is the tag passed
                    // with the fragment to loadFragment.
                    activity.loadFragment(
                        AffirmationSwipeDetailsFragment(position),
                        "Affirmation_Swipe_details_Fragment"
                    )

                }
            })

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
            // Each cast throws if the inflated layout lacks the id or holds a different view type
            // there.
            rl_affirrmation_click = itemView.findViewById<View>(R.id.rl_affirrmation_click) as RelativeLayout
            im_affirm = itemView.findViewById<View>(R.id.im_affirm) as ImageView
            tv_reminder_text = itemView.findViewById<View>(R.id.tv_reminder_text) as TextView
            tv_statement = itemView.findViewById<View>(R.id.tv_statement) as TextView

        }
    }
}
