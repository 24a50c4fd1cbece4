/*
 * Shows a row of week entries from JSON objects and stores the selection as an isSelected flag
 * inside the objects themselves. onBindViewHolder adds a false flag to any object that lacks one,
 * colors the row green or white from the flag, and sets the name in uppercase. A tap sets the flag
 * on the tapped object, clears it on every other object, rebinds the whole list and reports the
 * position to the listener. Binding a selected row also calls the listener through a non-null
 * assertion, so setOnItemClickListener has to be called before rows with a true flag are bound.
 */
package com.dalbevan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import org.json.JSONException
import org.json.JSONObject

class WeekListAdapter(internal var context: Context, internal var arrayList: ArrayList<JSONObject>, private val errorReporter: ErrorReporter) : RecyclerView.Adapter<WeekListAdapter.ViewHolder>() {

    internal var itemClickListener: OnItemClickListener? = null
    public interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.itemlist_week, parent, false)
        return ViewHolder(view)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this@WeekListAdapter.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val jsonObject = arrayList[position]
            // Setting a default here means getBoolean below always finds the key. getBoolean
            // throws JSONException for a missing or non-boolean value, and the catch reports that.
            if (!jsonObject.has("isSelected"))
                jsonObject.put("isSelected", false)

            if (jsonObject.getBoolean("isSelected")) {
                holder.rl_click.background = ContextCompat.getDrawable(context, R.color.button_green)
                holder.tv_week.setTextColor(context.resources.getColor(R.color.white))
                // Each bind of a selected row reports it again. The listener therefore hears about
                // the selection when the row is first shown and again after every
                // notifyDataSetChanged, including the one that a tap triggers.
                itemClickListener!!.onItemClick(position)
            } else {
                holder.rl_click.background = ContextCompat.getDrawable(context, R.color.white)
                holder.tv_week.setTextColor(context.resources.getColor(R.color.brownishgray))
            }

            holder.tv_week.text = jsonObject.optString("name").toUpperCase()
            holder.rl_click.setOnClickListener {
                // Example: with three weeks and a tap on position 1, objects 0 and 2 get false and
                // object 1 gets true. jsonObject is the same object as arrayList[position], so
                // both branches write into the shared list.
                for (i in 0 until arrayList.size) {
                    if (i == position) {
                        jsonObject.put("isSelected", true)
                    } else {
                        arrayList[i].put("isSelected", false)
                    }
                }
                // The whole list is rebound because the previously selected row, wherever it sits,
                // must be recolored white.
                notifyDataSetChanged()
                itemClickListener!!.onItemClick(position)
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }

    }


    override fun getItemCount(): Int {
        return arrayList.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tv_week: TextView
        internal  var rl_click: RelativeLayout

        init {
            tv_week = itemView.findViewById<View>(R.id.tv_week) as TextView
            rl_click  = itemView.findViewById<View>(R.id.rl_click) as RelativeLayout
        }
    }
}
