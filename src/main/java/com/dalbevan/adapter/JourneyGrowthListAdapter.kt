/*
 * Binds growth entries as a toggle plus a name, with the selection state kept in each JSON object
 * under "isSelected". Binding writes false into any object that lacks that key.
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

class JourneyGrowthListAdapter(
    internal var context: Context,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<JourneyGrowthListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemlist_growth_journey, parent, false)
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        // Fixed at five rows, so the list needs at least five objects, because indexing past its
        // end throws an exception that is not a JSONException.
        return 5
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val growthObject = arrayList[position]
            // Storing the default into the object means later readers of the same object see false
            // and not a missing key.
            if (!growthObject.has("isSelected"))
                growthObject.put("isSelected", false)
            holder.tb_collection.isChecked = growthObject.getBoolean("isSelected")
            // A missing "name" shows as an empty label, because optString does not throw.
            holder.tv_growth.text = growthObject.optString("name")
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tb_collection: ToggleButton = itemView.findViewById(R.id.tb_collection)
        internal var tv_growth: TextView = itemView.findViewById(R.id.tv_growth)
    }
}
