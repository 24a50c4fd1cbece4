/*
 * Shows three fixed rows headed Read, Listen and Watch, each holding a horizontal RecyclerView. At
 * construction it reads the "MEDIA" string from SharedPreferencesWrapper and takes its
 * "jsonResponse" array. It splits the items by "type" into pdf, audio and video lists, then sorts
 * each list by assetTypeOrder. Each bind pairs the row position with one of those lists through a
 * newly created child adapter. A JSONException during parsing is reported, and whatever was
 * collected before it is kept.
 */
package com.dalbevan.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.utils.SharedPreferencesWrapper
import org.json.JSONException
import org.json.JSONObject

class FileListAdapter(
    internal var activity: HomeActivity,
    internal var arrayList: ArrayList<JSONObject>,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<FileListAdapter.ViewHolder>() {
    private var readarrayList = ArrayList<JSONObject>()
    private var listenarrayList = ArrayList<JSONObject>()
    private var watcharrayList = ArrayList<JSONObject>()

    private lateinit var listenListAdapter: ListenListAdapter
    private lateinit var readListAdapter: ReadListAdapter
    private lateinit var watchListAdapter: WatchListAdapter

    /**
     * This must be declared above the init block, because Kotlin runs property initializers and
     * init blocks in source order and init reads from this wrapper.
     */
    private val sharedPreferencesWrapper = SharedPreferencesWrapper(activity)

    init {
        // Split the stored media into read / listen / watch lists, each sorted by assetTypeOrder
        try {
            val mediaString = sharedPreferencesWrapper.getString("MEDIA")
            // A null or blank value leaves all three lists empty. The three rows are still shown,
            // each with an empty child list.
            if (!mediaString.isNullOrBlank()) {
                val jsonResponse = JSONObject(mediaString).getJSONArray("jsonResponse")
                for (i in 0 until jsonResponse.length()) {
                    val jsonObject = jsonResponse.getJSONObject(i)
                    // getString throws when "type" is missing, which ends the loop early and
                    // leaves later items unread. Types other than pdf, audio and video are
                    // ignored.
                    when (jsonObject.getString("type")) {
                        "pdf" -> {
                            readarrayList.add(jsonObject)
                        }
                        "audio" -> {
                            listenarrayList.add(jsonObject)
                        }
                        "video" -> {
                            watcharrayList.add(jsonObject)
                        }
                    }
                }
                if (readarrayList.size > 1) {
                    // Sorting is ascending, so orders 3, 1, 2 become 1, 2, 3. sortBy is stable, so
                    // equal orders keep their response order. A missing or non-integer
                    // assetTypeOrder throws, which skips the remaining sorts.
                    readarrayList.sortBy {
                        it.getInt("assetTypeOrder")
                    }
                }
                if (listenarrayList.size > 1) {
                    listenarrayList.sortBy {
                        it.getInt("assetTypeOrder")
                    }
                }
                if (watcharrayList.size > 1) {
                    watcharrayList.sortBy {
                        it.getInt("assetTypeOrder")
                    }
                }
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.itemlist_home, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions 0 to 2 match getItemCount's fixed 3. Every bind builds a new child adapter,
        // and the lateinit field keeps only the latest one.
        when (position) {
            0 -> {
                holder.tv_homeitem.setText("Read")
                readListAdapter =
                    ReadListAdapter(activity, readarrayList, errorReporter)
                holder.rv_items.adapter = readListAdapter
            }
            1 -> {
                holder.tv_homeitem.setText("Listen")
                listenListAdapter =
                    ListenListAdapter(activity, listenarrayList, errorReporter)
                holder.rv_items.adapter = listenListAdapter
            }
            2 -> {
                holder.tv_homeitem.setText("Watch")
                watchListAdapter =
                    WatchListAdapter(activity, watcharrayList, errorReporter)
                holder.rv_items.adapter = watchListAdapter
            }
        }
    }

    override fun getItemCount(): Int {
        return 3
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tv_homeitem: TextView
        internal var rv_items: RecyclerView

        init {
            tv_homeitem = itemView.findViewById(R.id.tv_homeitem)
            rv_items = itemView.findViewById(R.id.rv_items)
            // The layout manager is set once per holder, while the adapter is replaced on each
            // bind.
            rv_items.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
        }
    }


}
