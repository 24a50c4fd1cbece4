/*
 * Binds JSON entries to chip rows for IntroInfoActivity, coloring each chip green with white text
 * when its "isSelected" flag is true and white with brownish-gray text otherwise. On bind, an
 * entry missing the flag gets false written into it, so the list passed in is changed in place.
 * Tapping a row other than the last toggles its flag and refreshes all rows. Tapping the last row
 * shows AddItemDialogFragment, whose answer goes to the listener registered through
 * setOnItemClickListener, which must be set before the dialog replies.
 */
package com.dalbevan.adapter

import android.annotation.SuppressLint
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

internal class AreasOfGrowthOnboardingAdapter(
  internal var activity: IntroInfoActivity,
  internal var arrayList: ArrayList<JSONObject>,
  private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<AreasOfGrowthOnboardingAdapter.ViewHolder>() {

  /**
   * Receives only add-item results: the last row's position and the dialog's text.
   */
  internal var itemClickListener: OnItemClickListener? = null

  interface OnItemClickListener {
    fun onItemClicked(position: Int, title: String)
  }

  fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
    this.itemClickListener = itemClickListener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreasOfGrowthOnboardingAdapter
  .ViewHolder {
    val itemView: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.itemlist_areasofgrowth_onboarding, parent, false)
    return ViewHolder(itemView)
  }

  override fun onBindViewHolder(
    holder: AreasOfGrowthOnboardingAdapter.ViewHolder,
    @SuppressLint("RecyclerView") position: Int
  ) {
    try {
      // Writing the default into the entry means later binds and taps read a stored value instead
      // of a missing key.
      if (!arrayList[position].has("isSelected")){
        arrayList[position].put("isSelected", false)
      }
      // The style is set on both branches, so a recycled chip drops the look of the entry it
      // showed before.
      if (arrayList[position].getBoolean("isSelected")) {
        holder.rl_sub.setBackground(
            ContextCompat.getDrawable(activity, R.drawable.button_green_small_redius)
        )
        holder.tv_suggestion.setTextColor(ContextCompat.getColor(activity, R.color.white))
      } else {
        holder.rl_sub.setBackground(
            ContextCompat.getDrawable(activity, R.drawable.button_white_small_redius)
        )
        holder.tv_suggestion.setTextColor(ContextCompat.getColor(activity, R.color.brownishgray))
      }
      holder.tv_suggestion.text = arrayList[position].optString("name")

      // Captures the bind-time position; for a list of five entries, index 4 opens the dialog and
      // indices 0 to 3 toggle their own flag.
      holder.rl_sub.setOnClickListener (object:View.OnClickListener {
        override fun onClick(view: View?) {
          // The last entry opens the dialog for adding a custom item
          if (position==arrayList.size-1){
            val dialogFragment = AddItemDialogFragment(activity)
            dialogFragment.show(activity.supportFragmentManager, "AddItemDialogFragment")
            dialogFragment.setOnItemClickListenerdialog(object : AddItemDialogFragment
            .OnItemClickListenerDialog {
              override fun OnItemClickdialog(option: String) {
                // The adapter does not add the typed text to arrayList itself; it only passes the
                // text on with the position.
                itemClickListener!!.onItemClicked(position, option)
              }
            })
          }else{
            // The loop acts only when i equals position, so exactly one entry is flipped per tap.
            for (i in 0..(arrayList.size-1)){
              if (i==position){
                if (arrayList[position].getBoolean("isSelected")){
                  arrayList[position].put("isSelected", false)
                }else{
                  arrayList[position].put("isSelected", true)
                }
              }
            }
            // Refreshes all rows so the tapped chip redraws from its new flag.
            notifyDataSetChanged()
          }
        }

      })
    } catch (e: JSONException) {
      // The ErrorReporter is supplied by the constructor; a JSONException from getBoolean is
      // reported as non-fatal and stops the rest of this bind.
      errorReporter.reportNonFatal(e);
    };
  }

  override fun getItemCount(): Int {
    return arrayList.size
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var tv_suggestion: TextView = itemView.findViewById<View>(R.id.tv_suggestion) as TextView
    internal var rl_sub: RelativeLayout = itemView.findViewById<View>(R.id.rl_sub) as RelativeLayout

  }

}
