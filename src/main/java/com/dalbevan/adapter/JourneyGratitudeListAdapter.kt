/*
 * Binds gratitude entries as a toggle plus a name. Binding writes a default "isSelected" of false
 * into any object that lacks one, so the JSON objects in the list hold each entry's selection
 * state.
 */
package com.dalbevan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import org.json.JSONException
import org.json.JSONObject

class JourneyGratitudeListAdapter(
    internal var context: Context,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<JourneyGratitudeListAdapter.ViewHolder>()  {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemlist_gratitude_journey, parent, false)
        return ViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        // The count is fixed at five, so the list must hold at least five objects or
        // arrayList[position] throws IndexOutOfBoundsException, which the JSONException catch does
        // not handle.
        return 5
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val gratitudeObject = arrayList[position]
            // Adding the key before reading it lets getBoolean succeed. A value that is present
            // but not boolean-like still throws, and the catch reports it.
            if (!gratitudeObject.has("isSelected"))
                gratitudeObject.put("isSelected", false)
            holder.tb_collection.isChecked = gratitudeObject.getBoolean("isSelected")
            // optString returns an empty string when "name" is missing, so the label is blanked
            // instead of the bind failing.
            holder.tv_gratitude.text = gratitudeObject.optString("name")
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tb_collection: ToggleButton = itemView.findViewById(R.id.tb_collection)
        internal var tv_gratitude: TextView = itemView.findViewById(R.id.tv_gratitude)
        internal var rl_toogle_click: RelativeLayout = itemView.findViewById(R.id.rl_toogle_click)
    }
}
