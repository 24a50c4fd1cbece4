/*
 * Renders JSON entries from HomeActivity's list as selectable chips, using the green-and-white or
 * white-and-brownish-gray look depending on each entry's "isSelected" flag. A tap on a normal row
 * toggles its flag in place and redraws the whole list. A tap on the last row opens
 * AddItemDialogFragment and forwards the dialog's text and the row position to
 * onItemClickgratitude. State is kept only in the JSONObjects of gratitudearrayList, which the
 * caller also holds.
 */
package com.dalbevan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.dailog_fragment.AddItemDialogFragment
import com.dalbevan.errorReporting.ErrorReporter
import org.json.JSONException
import org.json.JSONObject

class GratitudeDialogAdapter(
    internal var activity: HomeActivity,
    internal var gratitudearrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<GratitudeDialogAdapter.ViewHolder>() {


    /**
     * The dialog callback uses !!, so this must be assigned before the add row's dialog reports a
     * value.
     */
    internal var itemClickListenergratitude: OnItemClickListenergratitude? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.itemlist_gratitude, parent, false)
        return ViewHolder(itemView)
    }

    fun setOnItemClickListenergratitude(itemClickListenergratitude: OnItemClickListenergratitude) {
        this.itemClickListenergratitude = itemClickListenergratitude
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // The row's object is fetched once and reused by the click handler, which then toggles
            // this same object.
            val gratitudeObject = gratitudearrayList[position]
            // Ensures the flag exists as false before it is read, writing the default into the
            // shared object.
            if (gratitudeObject.has("isSelected").not()) {
                gratitudeObject.put("isSelected", false)
            }

            if (gratitudeObject.getBoolean("isSelected")
                ) {
                holder.rl_sub.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_green_small_redius)
                holder.tv_suggestion.setTextColor(ContextCompat.getColor(activity, R.color.white))
            } else {
                holder.rl_sub.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_white_small_redius)
                holder.tv_suggestion.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.brownishgray
                    )
                )
            }

            val title = gratitudeObject.optString("name")
            holder.tv_suggestion.text = title

            holder.rl_sub.setOnClickListener {
                // The last index is reserved for adding items: in a list of five, index 4 opens
                // the dialog instead of toggling.
                if (position == gratitudearrayList.size - 1) {
                    val dialog = AddItemDialogFragment(activity)
                    dialog.show(activity.supportFragmentManager, "AddItemDialogFragment")
                    dialog.setOnItemClickListenerdialog(object :
                        AddItemDialogFragment.OnItemClickListenerDialog {
                        override fun OnItemClickdialog(option: String) {
                            itemClickListenergratitude!!.onItemClickgratitude(position, option)
                        }
                    })
                } else {
                    // The loop matches just one index, so the effect is flipping this row's flag;
                    // other rows keep theirs and multiple selections are possible.
                    for (i in 0 until gratitudearrayList.size) {
                        if (i == position) {
                            if (gratitudeObject.getBoolean("isSelected")) {
                                gratitudeObject.put("isSelected", false)
                            } else {
                                gratitudeObject.put("isSelected", true)
                            }
                        }
                    }

                    // Full rebind updates colours and re-captures each row's position.
                    notifyDataSetChanged()

                }
            }
        } catch (e: JSONException) {
            // A non-boolean flag makes getBoolean throw; the error is reported and the row may
            // stay partly bound.
            errorReporter.reportNonFatal(e)
        }
    }

    override fun getItemCount(): Int {
        return gratitudearrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tv_suggestion: TextView = itemView.findViewById(R.id.tv_suggestion)
        internal var rl_sub: RelativeLayout = itemView.findViewById(R.id.rl_sub)


    }

    interface OnItemClickListenergratitude {
        fun onItemClickgratitude(position: Int, title: String)

    }


}
