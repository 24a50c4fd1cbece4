/*
 * Shows each entry's nested "collections" object as a card. The card holds the collection name,
 * its affirmation count with an " affirmations" suffix, and an image that Picasso loads from the
 * URL in the collection's own "image" object. Tapping a card asks HomeActivity to load an
 * AffirmationListTabFragment for that collection under the "AffirmationListTabFragment" tag. Any
 * JSONException from these lookups goes to the ErrorReporter, and the rest of that row's bind is
 * skipped.
 */
package com.dalbevan.adapter

import android.annotation.SuppressLint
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
import com.dalbevan.fragment.AffirmationListTabFragment
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject

class DiscoverAffirmationListAdapter(

    internal var activity: HomeActivity,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<DiscoverAffirmationListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemlist_discover_affirmation, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // getJSONObject throws when "collections" is absent, so nothing in the row is updated.
            // The text fields use optString instead, so a missing name or count does not throw.
            // For example, an affirmationCt of "12" is shown as "12 affirmations".
            val collectionsJsonObject = arrayList[position].getJSONObject("collections")
            holder.tv_title.setText(collectionsJsonObject.optString("name"))
            holder.tv_noofaffirm.setText(collectionsJsonObject.optString("affirmationCt") + " affirmations")
            // A missing nested "image" object throws at this point. By then the title and count
            // are already set, but the image and the click listener are not set in this bind.
            Picasso.get().load(
                collectionsJsonObject.getJSONObject("image").optString("image")
            ).into(holder.im_affirm)
            holder.rl_click.setOnClickListener {
                activity.loadFragment(
                    AffirmationListTabFragment(
                        collectionsJsonObject, errorReporter
                    ),
                    "AffirmationListTabFragment"
                )
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rl_click: RelativeLayout
        var tv_title: TextView
        var tv_noofaffirm: TextView
        var im_affirm: ImageView

        init {
            rl_click = itemView.findViewById(R.id.rl_click)
            tv_title = itemView.findViewById(R.id.tv_title)
            tv_noofaffirm = itemView.findViewById(R.id.tv_noofaffirm)
            im_affirm = itemView.findViewById(R.id.im_affirm)
        }
    }
}
