/*
 * Lists collections as rows showing a name, a singular or plural affirmation count and a cover
 * image loaded by Picasso. Tapping a row asks the hosting HomeActivity to show an
 * AffirmationListTabCollectionFragment built from that row's JSON object. The adapter reads the
 * list but never changes it, so any update to the list needs the caller to notify the adapter.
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
import com.dalbevan.fragment.AffirmationListTabCollectionFragment
import com.squareup.picasso.Picasso

import org.json.JSONException
import org.json.JSONObject

class MyCollectionListAdapter(
    internal var activity: HomeActivity,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter,
) : RecyclerView.Adapter<MyCollectionListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.itemlist_mycollection, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // The click handler below captures this same object and passes it whole to the
            // fragment, so the fragment gets every field of the row's JSON object, including those
            // shown here.
            val jsonObject = arrayList[position]
            holder.tv_name.setText(jsonObject.optString("name"))
            // A blank count shows no text. For example, "3" gives "3 affirmations", "1" gives "1
            // affirmation", and "0" shows no text.
            holder.tv_noofaffirm.setText("")
            // isBlank also treats a string of only spaces as missing, so only a count with visible
            // characters reaches the parse.
            if (!jsonObject.optString("affirmationCt").isBlank()) {
                // parseInt compares numerically, while the singular branch matches the exact
                // string "1". A value like "01" therefore shows no text.
                if (Integer.parseInt(jsonObject.optString("affirmationCt")) > 1) {
                    holder.tv_noofaffirm.setText(
                        jsonObject.optString("affirmationCt") + " affirmations"
                    )
                } else if (jsonObject.optString("affirmationCt") == "1") {
                    holder.tv_noofaffirm.setText(
                        jsonObject.optString("affirmationCt") + " affirmation"
                    )
                }
            }
            // A missing "image" object loads nothing, which clears the recycled row's picture.
            Picasso.get()
                .load(jsonObject.optJSONObject("image")?.optString("image"))
                .into(holder.im_collection)

            holder.rl_click.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                 // Each tap builds a new fragment instance and passes it with a fixed tag string.
                 activity.loadFragment(
                     AffirmationListTabCollectionFragment(jsonObject),
                     "AffirmationListTabCollectionFragment"
                 )
                }

            })
       }catch (ex:JSONException){
            errorReporter.reportNonFatal(ex)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Looks up the four row views once per inflated layout so that each bind only updates them.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var rl_click: RelativeLayout
        internal var tv_name: TextView
        internal var tv_noofaffirm: TextView
        internal var im_collection: ImageView

        init {
            rl_click = itemView.findViewById(R.id.rl_click)
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_noofaffirm = itemView.findViewById(R.id.tv_noofaffirm)
            im_collection = itemView.findViewById(R.id.im_collection)
        }

    }
}
