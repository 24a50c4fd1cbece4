/*
 * Shows a list of JSON entries as tappable chips whose green or white look follows each entry's
 * "isSelected" flag, hosted by HomeActivity. Binding stores a false flag in any entry that lacks
 * one, so the caller's objects change in place. A tap on any row but the last flips that row's
 * flag and redraws the list. A tap on the last row opens AddItemDialogFragment and hands the text
 * it returns to the listener from setOnItemClickListener, which has to be set by then.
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
import com.dalbevan.activity.HomeActivity
import com.dalbevan.dailog_fragment.AddItemDialogFragment
import com.dalbevan.errorReporting.ErrorReporter

import org.json.JSONException
import org.json.JSONObject

internal class AreasOfGrowthDialogAdapter(
  internal var activity: HomeActivity,
  internal var arrayList: ArrayList<JSONObject>
) : RecyclerView.Adapter<AreasOfGrowthDialogAdapter.ViewHolder>() {

  /**
   * Created here rather than passed in, and used only to report JSON errors met while binding a
   * row.
   */
  private val errorReporter = ErrorReporter()

  /**
   * Called only for the last row, with its position and the text typed into the add-item dialog;
   * toggling other rows does not call it.
   */
  internal var itemClickListener: OnItemClickListener? = null

  interface OnItemClickListener {
    fun onItemClicked(position: Int, title: String)
  }

  fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
    this.itemClickListener = itemClickListener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreasOfGrowthDialogAdapter
  .ViewHolder {
    val itemView: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.itemlist_areasofgrowth_onboarding, parent, false)
    return ViewHolder(itemView)
  }

  override fun onBindViewHolder(
    holder: AreasOfGrowthDialogAdapter.ViewHolder,
    @SuppressLint("RecyclerView") position: Int
  ) {
    try {
      // Stores the false default in the shared JSONObject itself, so getBoolean below finds the
      // key and later taps can flip it.
      if (!arrayList[position].has("isSelected")){
        arrayList[position].put("isSelected", false)
      }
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
      // optString does not throw when "name" is absent, so a nameless entry still binds.
      holder.tv_suggestion.text = arrayList[position].optString("name")

      // The listener keeps the position from this bind; with four entries, a tap on index 3 opens
      // the dialog and taps on 0 to 2 toggle.
      holder.rl_sub.setOnClickListener (object:View.OnClickListener {
        override fun onClick(view: View?) {
          // The last entry opens the dialog for adding a custom item
          if (position==arrayList.size-1){
            val dialogFragment = AddItemDialogFragment(activity)
            dialogFragment.show(activity.supportFragmentManager, "AddItemDialogFragment")
            dialogFragment.setOnItemClickListenerdialog(object : AddItemDialogFragment
            .OnItemClickListenerDialog {
              override fun OnItemClickdialog(option: String) {
                itemClickListener!!.onItemClicked(position, option)
              }
            })
          }else{
            // Only the entry at position is flipped, false to true or true to false; the other
            // flags stay as they were.
            for (i in 0..(arrayList.size-1)){
              if (i==position){
                if (arrayList[position].getBoolean("isSelected")){
                  arrayList[position].put("isSelected", false)
                }else{
                  arrayList[position].put("isSelected", true)
                }
              }
            }
            // Rebinds every row, so the tapped chip takes its new style from the flipped flag.
            notifyDataSetChanged()
          }
        }

      })
    } catch (e: JSONException) {
      // Reached when "isSelected" holds a value getBoolean cannot read as a boolean; the row keeps
      // whatever was set before the throw.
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
