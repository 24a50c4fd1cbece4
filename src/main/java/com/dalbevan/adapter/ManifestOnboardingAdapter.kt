/*
 * Shows each JSON object in the list as a row labelled by its "name", and lets the user toggle a
 * per-object "isSelected" flag by tapping the row. The selection is stored in the same JSON
 * objects the caller passed in, so the caller can read the choices back from its own list. Each
 * bind adds a false flag where none exists, styles the row from the flag and installs a click
 * handler; a tap toggles the flag and redraws every row. The last row instead opens a dialog and
 * hands the entered text to the registered OnItemClickListener.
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

class ManifestOnboardingAdapter(
    internal var activity: IntroInfoActivity,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter,
) : RecyclerView.Adapter<ManifestOnboardingAdapter.ViewHolder>() {

    /**
     * Receives the last row's position and the text entered in the add-item dialog.
     */
    interface OnItemClickListener {
        fun onItemClicked(position: Int, title: String)
    }

    /**
     * Stays null until setOnItemClickListener runs, and the dialog callback dereferences it with
     * !!, so a dialog entry made before registration throws.
     */
    internal var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.itemlist_manifest_onboarding, parent, false)
        return ViewHolder(v)
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // Writing the default into the shared object lets the getBoolean calls here and in the
            // click handler find the key, so a list of fresh objects starts with every row
            // unselected.
            if (!arrayList[position].has("isSelected")) {
                arrayList[position].put("isSelected", false)
            }

            // A value that is not a boolean makes getBoolean throw, which skips the rest of this
            // bind, including the click handler, and sends the error to the reporter below.
            if (arrayList[position].getBoolean("isSelected")) {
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
            holder.tv_suggestion.setText(arrayList[position].optString("name"))

            holder.rl_sub.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {

                    // The last item opens a dialog for adding a custom entry
                    if (position == arrayList.size - 1) {
                        val addItemDialogFragment = AddItemDialogFragment(activity)
                        addItemDialogFragment.show(
                            activity.supportFragmentManager,
                            "AddItemDialogFragment"
                        )
                        addItemDialogFragment.setOnItemClickListenerdialog(object :
                            AddItemDialogFragment.OnItemClickListenerDialog {
                            override fun OnItemClickdialog(option: String) {
                                itemClickListener!!.onItemClicked(position, option)
                            }
                        })
                    } else {
                        // Only the tapped index changes, so several rows can be selected at once;
                        // for example, tapping row 1 twice sets its flag to true and then back to
                        // false.
                        val count = arrayList.size
                        for (i in 0 until count) {
                            if (i == position) {
                                if (arrayList[position].getBoolean("isSelected")) {
                                    arrayList[position].put("isSelected", false)
                                } else {
                                    arrayList[position].put("isSelected", true)
                                }
                            }
                        }
                        // Rebinds every row so the toggled row picks up its new background and
                        // text colour.
                        this@ManifestOnboardingAdapter.notifyDataSetChanged()
                    }
                }
            })

        } catch (ex: JSONException) {
            errorReporter.reportNonFatal(ex)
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
