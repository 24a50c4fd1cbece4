/*
 * Shows a list of JSON entries as toggleable chips inside IntroInfoActivity: rows whose
 * "isSelected" flag is true are drawn green with white text, and the rest white with brownish-gray
 * text. Tapping any row but the last flips that flag and redraws every row. Tapping the last row
 * opens AddItemDialogFragment and hands the entered text, with that row's position, to the
 * listener set through setOnItemClickListenergratitude. Flags are written into the caller's
 * JSONObjects, so selection state lives in gratitudearrayList.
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
import com.dalbevan.activity.IntroInfoActivity
import com.dalbevan.dailog_fragment.AddItemDialogFragment
import com.dalbevan.errorReporting.ErrorReporter
import org.json.JSONException
import org.json.JSONObject

class GratitudeAdapter(
    internal var activity: IntroInfoActivity,
    internal var gratitudearrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<GratitudeAdapter.ViewHolder>() {


    /**
     * Must be set before the last row's dialog returns, because the dialog callback dereferences
     * it with !!.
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

            // Missing flags are written into the shared object as false, so later binds and the
            // caller see an explicit value.
            if (gratitudearrayList[position].has("isSelected").not()) {
                gratitudearrayList[position].put("isSelected", false)
            }

            if (gratitudearrayList[position].getBoolean("isSelected")) {
                holder.rl_sub.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_green_small_redius)
                holder.tv_suggestion.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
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

            val title = gratitudearrayList[position].optString("name")
            holder.tv_suggestion.text = title

            // position is captured at bind time, and notifyDataSetChanged rebinds every row, so
            // each toggle replaces every listener with a fresh position.
            holder.rl_sub.setOnClickListener {
                // The final entry acts as the add-item row: with four entries, only a tap at index
                // 3 opens the dialog.
                if (position == gratitudearrayList.size - 1) {
                    val dialog = AddItemDialogFragment(activity)
                    dialog.show(activity.supportFragmentManager, "AddItemDialogFragment")
                    dialog.setOnItemClickListenerdialog(object :
                        AddItemDialogFragment.OnItemClickListenerDialog {
                        override fun OnItemClickdialog(option: String) {
                            itemClickListenergratitude!!.onItemClicked(position, option)
                        }
                    })
                } else {

                    // Only the entry at position changes and the others keep their flags, so
                    // several rows can be selected at once; for example, index 1 going from false
                    // to true turns that chip green.
                    for (i in 0 until gratitudearrayList.size) {
                        if (i == position) {
                            if (gratitudearrayList[position].getBoolean("isSelected")) {
                                gratitudearrayList[position].put("isSelected", false)
                            } else {
                                gratitudearrayList[position].put("isSelected", true)
                            }
                        }
                    }


                    notifyDataSetChanged()
                }


            }

        } catch (e: JSONException) {
            // getBoolean throws when a flag can't be read as a boolean; the error is reported and
            // the rest of that bind is skipped.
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

    /**
     * Receives the add-row position and the text returned by the dialog.
     */
    interface OnItemClickListenergratitude {
        fun onItemClicked(position: Int, title: String)

    }

}
