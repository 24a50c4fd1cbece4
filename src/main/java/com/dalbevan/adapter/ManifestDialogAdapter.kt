/*
 * Renders a list of JSONObjects as selectable chips, and the last entry opens a dialog for adding
 * a custom item. onBindViewHolder styles a chip green with white text when its "isSelected" flag
 * is true, and white with gray text otherwise. Tapping any other chip flips its flag in the shared
 * object and redraws the list. Text entered in the dialog goes, with the tapped position, to the
 * listener registered through setOnItemClickListener. That listener needs to be set before the
 * dialog is submitted.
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

class ManifestDialogAdapter(internal var activity: HomeActivity, internal var arrayList: ArrayList<JSONObject>,
                            private val errorReporter: ErrorReporter
) :
    RecyclerView.Adapter<ManifestDialogAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called. Only the add-item dialog path reads it.
     */
    internal var itemClickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemlist_manifest_onboarding, parent, false)
        return ViewHolder(v)
    }

    interface OnItemClickListener {
        fun onItemClick( position:Int, title:String);
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val jsonObject: JSONObject = arrayList.get(position)
            // Writing the default into the shared object keeps getBoolean, both here and in the
            // click handler, from failing on a missing key.
            if (!jsonObject.has("isSelected")) {
                jsonObject.put("isSelected", false)
            }

            // Both styles are assigned on every bind because a recycled holder keeps the previous
            // row's background and text color.
            if (jsonObject.getBoolean("isSelected")) {
                holder.rl_sub.background = ContextCompat.getDrawable(activity, R.drawable.button_green_small_redius)
                holder.tv_suggestion.setTextColor(ContextCompat.getColor(activity, R.color.white))
            } else {
                holder.rl_sub.background = ContextCompat.getDrawable(activity, R.drawable.button_white_small_redius)
                holder.tv_suggestion.setTextColor(ContextCompat.getColor(activity, R.color.brownishgray))
            }

            holder.tv_suggestion.setText(jsonObject.optString("name"))


            // The captured position stays current because each selection change calls
            // notifyDataSetChanged, which rebinds every row and replaces its listener.
            holder.rl_sub.setOnClickListener {
                // The last item opens a dialog for adding a custom entry
                if (position == arrayList.size - 1) {
                    val addItemDialogFragment= AddItemDialogFragment(activity);
                    addItemDialogFragment.show(activity.getSupportFragmentManager(), "AddItemDialogFragment")
                    addItemDialogFragment.setOnItemClickListenerdialog(object : AddItemDialogFragment.OnItemClickListenerDialog {
                        override fun OnItemClickdialog(option: String) {
                            // In a five-item list, submitted text arrives here with position 4.
                            itemClickListener!!.onItemClick(position, option);
                        }
                    })

                }
                else {
                    // Only the iteration where i equals position acts, so the net effect is
                    // flipping the tapped chip alone. For example, tapping position 1 while its
                    // flag is false sets it true and leaves the other chips unchanged, so several
                    // chips can be selected at once.
                    for (i in 0 until arrayList.size) {
                        if (i == position) {
                            if (jsonObject.getBoolean("isSelected")) {
                                jsonObject.put("isSelected", false)
                            } else {
                                jsonObject.put("isSelected", true)
                            }
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        } catch (e: JSONException) {
            // The error is reported as non-fatal, and the rest of this row's binding, including
            // its click listener, is skipped.
            errorReporter.reportNonFatal(e)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tv_suggestion: TextView
        internal var rl_sub: RelativeLayout

        init {

            tv_suggestion = itemView.findViewById(R.id.tv_suggestion)
            rl_sub = itemView.findViewById(R.id.rl_sub)

        }
    }

}
