/*
 * Lists JSON entries as rows with a toggle button that mirrors each entry's "isSelected" flag.
 * Binding writes a false flag into entries that lack one, changing the caller's objects in place.
 * Tapping a row's container flips that entry's flag, asks for that row alone to be rebound, then
 * tells the optional listener which position changed.
 */
package com.dalbevan.adapter

import android.annotation.SuppressLint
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

/**
 * The flag lives in each entry, not in the adapter, and both binding and clicks read and write it
 * under this key.
 */
private const val PROPERTY_IS_SELECTED = "isSelected"

internal class CollectionListAdapter(
  internal var context: Context,
  internal var arrayList: ArrayList<JSONObject>,
  private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<CollectionListAdapter.ViewHolder>() {

  /**
   * Optional: when null, a tap still toggles the entry and redraws the row, but nothing else is
   * told.
   */
  internal var itemClickListener: OnItemClickListener? = null

  interface OnItemClickListener {
    fun onItemClick(position: Int)
  }

  fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
    this.itemClickListener = itemClickListener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionListAdapter
  .ViewHolder {
    val itemView: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.itemlist_collection, parent, false)
    return ViewHolder(itemView)
  }

  override fun onBindViewHolder(
    holder: CollectionListAdapter.ViewHolder,
    @SuppressLint("RecyclerView") position: Int
  ) {
    try {
      // The click listener captures this object, so a tap changes the entry bound here without
      // looking it up again by index.
      val collectionObject: JSONObject = arrayList[position]
      if (!collectionObject.has(PROPERTY_IS_SELECTED)) {
        collectionObject.put(PROPERTY_IS_SELECTED, false)
      }
      // Set on every bind, so a recycled view shows this entry's checked state, not the previous
      // entry's.
      holder.tb_collection.isChecked = collectionObject.getBoolean(PROPERTY_IS_SELECTED)
      holder.tv_collection_item.text = collectionObject.optString("name")

      holder.rl_toogle_click.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
          if (collectionObject.getBoolean(PROPERTY_IS_SELECTED)) {
            collectionObject.put(PROPERTY_IS_SELECTED, false)
          } else {
            collectionObject.put(PROPERTY_IS_SELECTED, true)
          }

          // The flag is already flipped when the listener runs; for example, if the entry at 2 was
          // false, it is true by the time onItemClick(2) is called.
          notifyItemChanged(position)
          if (itemClickListener!=null) itemClickListener!!.onItemClick(position)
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

  /**
   * Holds the toggle, the name label and the container that receives the taps.
   */
  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var tb_collection: ToggleButton = itemView.findViewById(R.id.tb_collection)
    internal var tv_collection_item: TextView = itemView.findViewById(R.id.tv_collection_item)
    internal var rl_toogle_click: RelativeLayout = itemView.findViewById(R.id.rl_toogle_click)

  }

}
