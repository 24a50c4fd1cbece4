/*
 * Displays a list of JSON objects as rows, each with a toggle button and a text label.
 * onCreateViewHolder inflates the row layout, and ViewHolder looks up its two views once.
 * onBindViewHolder reads the object at the given position, sets the toggle from its "isSelected"
 * flag and shows its "name".
 */
package com.dalbevan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter

import org.json.JSONException
import org.json.JSONObject

class JourneyManifestListAdapter(internal var context: Context, internal var arrayList: ArrayList<JSONObject>,
                          private val errorReporter: ErrorReporter
) :
    RecyclerView.Adapter<JourneyManifestListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.itemlist_manifest_journey, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val jsonObject: JSONObject = arrayList.get(position)
            // The default is written into the shared JSONObject, so the caller's list sees the new
            // key. Without it, getBoolean would throw on a missing flag.
            if (!jsonObject.has("isSelected")) {
                jsonObject.put("isSelected", false)
            }

            // Both branches set the state because a recycled holder keeps the previous row's
            // toggle.
            if (jsonObject.getBoolean("isSelected")) {
                holder.tb_collection.setChecked(true)
            } else {
                holder.tb_collection.setChecked(false)
            }



            // optString gives an empty string for a missing "name", so leftover text from a
            // recycled row is cleared.
            holder.tv_gratitude.setText(jsonObject.optString("name"))

        } catch (e: JSONException) {
            // If "isSelected" holds something like "maybe", the error is reported as non-fatal and
            // the row keeps its old state.
            errorReporter.reportNonFatal(e)
        }
    }

    override fun getItemCount(): Int {
        return 5
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tb_collection: ToggleButton
        internal var tv_gratitude: TextView
        init {

            tb_collection = itemView.findViewById(R.id.tb_collection)
            tv_gratitude = itemView.findViewById(R.id.tv_gratitude)

        }
    }

}
