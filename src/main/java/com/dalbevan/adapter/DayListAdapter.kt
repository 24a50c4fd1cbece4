/*
 * Shows a list of days built from JSON objects and keeps a single selection in each object's
 * "isSelected" flag. Binding fills in a missing flag as false, colours the row by the flag and
 * shows the "name" value. A tap sets the flag only on the tapped row, clears it on every other
 * row, redraws the whole list and then reports the position to the listener. The listener must be
 * registered through setOnItemClickListenerday before any selected row is bound or tapped.
 */
package com.dalbevan.adapter

import android.annotation.SuppressLint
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

class DayListAdapter(
    internal var context: Context,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<DayListAdapter.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListenerday is called, and both bind and click dereference it
     * with !!.
     */
    private var itemClickListenerday: OnItemClickListenerday? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.itemlist_day, parent, false)
        return ViewHolder(itemView)
    }

    fun setOnItemClickListenerday(itemClickListenerday: OnItemClickListenerday) {
        this.itemClickListenerday = itemClickListenerday
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // The default is written into the shared object, so the click loop and later binds
            // always find an explicit flag.
            if (!arrayList[position].has("isSelected")) {
                arrayList[position].put("isSelected", false)
            }
            if (arrayList[position].getBoolean("isSelected")) {
                holder.rl_click.background = ContextCompat.getDrawable(context,R.color.button_green);
                holder.tv_day.setTextColor(context.resources.getColor(R.color.white))
                // A selected row reports its position whenever it is bound. The listener therefore
                // hears about a selection on first display and again after every full refresh, and
                // can receive the same position more than once.
                itemClickListenerday!!.onItemClickDay(position)
            } else {
                holder.rl_click.background = ContextCompat.getDrawable(context,R.color.white);
                holder.tv_day.setTextColor(context.resources.getColor(R.color.brownishgray))
            }

            holder.tv_day.setText(arrayList[position].optString("name"))
            holder.rl_click.setOnClickListener {
                // Only the clicked day stays selected
                for (i in arrayList.indices) {
                    if (i == position) {
                        arrayList[position].put("isSelected", true)
                    } else {
                        arrayList[i].put("isSelected", false)
                    }
                }
                // Rebinding every row removes the green background from the previously selected
                // day. The rebind of the tapped row also calls the listener again, in addition to
                // the call that follows.
                notifyDataSetChanged()
                itemClickListenerday!!.onItemClickDay(position)
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    interface OnItemClickListenerday {
        fun onItemClickDay(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tv_day: TextView
        internal var rl_click: RelativeLayout

        init {
            tv_day = itemView.findViewById(R.id.tv_day)
            rl_click = itemView.findViewById(R.id.rl_click)
        }
    }
}
