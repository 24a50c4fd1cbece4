/*
 * Shows a list of RevenueCat packages, one row per package, with the product's title and price,
 * and sends row taps to a single listener. onCreateViewHolder inflates a row, and ViewHolder looks
 * up its two text views once. onBindViewHolder then fills those views from the package at that
 * position and attaches the tap handler. The listener can be set at any time, because the handler
 * reads the field when a tap happens, not when the row is bound.
 */
package com.dalbevan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import com.revenuecat.purchases.Package
import org.json.JSONException

class SubscriptionListAdapter(private var rvSubscriptionList: List<Package>, private val errorReporter: ErrorReporter)

    : RecyclerView.Adapter<SubscriptionListAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClickListener is called; while it is null, row taps do nothing.
     */
    private var itemClickedListener: OnItemClickedListener? = null
    public  interface  OnItemClickedListener {
        fun onItemClicked(position: Int, packageToPurchase: Package)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.itemlist_subscription, parent, false)
        return ViewHolder(view)
    }

    fun setOnItemClickListener(itemClickedListener: OnItemClickedListener){
        this@SubscriptionListAdapter.itemClickedListener=itemClickedListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.itemView.setOnClickListener() {
                if (itemClickedListener != null)
                    // Passes the bound position together with the package at that index, so the
                    // caller gets the package without indexing the list itself.
                    itemClickedListener!!.onItemClicked(position, rvSubscriptionList[position])
            }
             holder.tv_reminder_text.text=rvSubscriptionList[position].product.title
             holder.tv_value.text=rvSubscriptionList[position].product.price
             println("rvSubscriptionList========>"+ rvSubscriptionList[position].product.title)
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    override fun getItemCount(): Int {
        return  rvSubscriptionList.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tv_reminder_text: TextView
        internal  var tv_value: TextView
        init {
            // The lookups happen once per row view, so rebinding a recycled row only sets text.
            tv_reminder_text = itemView.findViewById<View>(R.id.tv_reminder_text) as TextView
            tv_value = itemView.findViewById<View>(R.id.tv_value) as TextView
        }
    }
}
