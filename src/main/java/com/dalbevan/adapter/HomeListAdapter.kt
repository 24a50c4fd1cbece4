/*
 * Builds a home screen of three fixed rows, each with a title and a horizontal nested list. On
 * each bind, a row reads a JSON string stored under its own key ("HOME", "MEDIA" or
 * "MYCOLLECTION"), parses an array from it, refills that row's list field and attaches a newly
 * built child adapter. When the stored string is null or blank, the row only sets its title and
 * keeps whatever child adapter its holder already had. A JSONException is reported as non-fatal
 * and cuts the row's binding short at the failing step.
 */
package com.dalbevan.adapter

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

/**
 * Row positions, matching the count of 3 returned by getItemCount.
 */
private const val POSITION_DISCOVER_AFFIRMATION = 0
private const val POSITION_LEARN = 1
private const val POSITION_MY_COLLECTIONS = 2

class HomeListAdapter(
    internal var activity: HomeActivity,
    internal var arrayList: ArrayList<JSONObject>,
    private val sharedPreferencesWrapper: SharedPreferencesWrapper,
    private val errorReporter: ErrorReporter
) : RecyclerView.Adapter<HomeListAdapter.ViewHolder>() {
    /**
     * Each group has a list field and a child adapter field; the list is cleared and refilled on
     * every bind of its row, and a new child adapter is built from it.
     */
    private lateinit var discoverAffirmationListAdapter: DiscoverAffirmationListAdapter
    private val discoveraffirmationarrayList = ArrayList<JSONObject>()
    private lateinit var myCollectionListAdapter: MyCollectionListAdapter
    private val mycollectionarrayList = ArrayList<JSONObject>()
    private val learnarrayList = ArrayList<JSONObject>()
    private lateinit var adapterLearnList: AdapterLearnList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.itemlist_home, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tv_homeitem: TextView = itemView.findViewById<View>(R.id.tv_homeitem) as TextView
        internal var rv_items: RecyclerView = itemView.findViewById<View>(R.id.rv_items) as RecyclerView

        init {

            // The layout manager is set once per holder, so every nested row scrolls horizontally
            // no matter which group is later bound into it.
            rv_items.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // A holder recycled from an empty My Collections row gets its title back.
        viewHolder.tv_homeitem.visibility = View.VISIBLE
        // Any position other than 0–2 binds nothing, but getItemCount keeps positions within that
        // range.
        when (position) {
            POSITION_DISCOVER_AFFIRMATION -> bindDiscoverAffirmationGroup(viewHolder)
            POSITION_LEARN -> bindLearnGroup(viewHolder)
            POSITION_MY_COLLECTIONS -> bindMyCollectionsGroup(viewHolder)
        }
    }

    private fun bindDiscoverAffirmationGroup(holder: ViewHolder) {
        try {
            holder.tv_homeitem.text = "Discover Affirmations"
            // The `== true` check treats both a null and a blank stored string as "no data".
            if (sharedPreferencesWrapper.getString("HOME")
                    ?.isNotBlank() == true
            ) {
                val jsonObject = JSONObject(sharedPreferencesWrapper.getString("HOME"))
                val jsonArray = jsonObject.getJSONArray("collections")
                discoveraffirmationarrayList.clear()
                // Each array entry is wrapped in its own object under "collections". For example,
                // an array of two entries [a, b] becomes [{"collections": a}, {"collections": b}].
                for (i in 0 until jsonArray.length()) {
                    val entry = jsonArray.get(i)
                    val jsonObj = JSONObject()
                    jsonObj.put("collections", entry)
                    discoveraffirmationarrayList.add(jsonObj)
                }
                discoverAffirmationListAdapter =
                    DiscoverAffirmationListAdapter(activity, discoveraffirmationarrayList, errorReporter)
                holder.rv_items.adapter = discoverAffirmationListAdapter
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    private fun bindLearnGroup(holder: ViewHolder) {
        try {
            holder.tv_homeitem.text = "Learn"
            if (sharedPreferencesWrapper.getString("MEDIA")
                    ?.isNotBlank() == true
            ) {
                val jsonObject =
                    JSONObject(sharedPreferencesWrapper.getString("MEDIA"))
                // Each element must be a JSON object, or getJSONObject throws and the row keeps
                // its previous adapter.
                val jsonArray = jsonObject.getJSONArray("jsonResponse")
                learnarrayList.clear()
                for (i in 0 until jsonArray.length()) {
                    val item: JSONObject = jsonArray.getJSONObject(i)
                    learnarrayList.add(item)
                }
                // Sorts ascending by "masterOrder", so orders 3, 1, 2 become 1, 2, 3. An entry
                // without an int "masterOrder" throws from inside the comparator, and the catch
                // below reports it.
                if (learnarrayList.size > 1) {
                    learnarrayList.sortBy { it.getInt("masterOrder") }
                }
                adapterLearnList =
                    AdapterLearnList(activity, learnarrayList, errorReporter)
                holder.rv_items.adapter = adapterLearnList
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    private fun bindMyCollectionsGroup(holder: ViewHolder) {
        try {
            holder.tv_homeitem.text = "My Collections"
            if (sharedPreferencesWrapper.getString("MYCOLLECTION")
                    ?.isNotBlank() == true
            ) {
                val jsonObject =
                    JSONObject(sharedPreferencesWrapper.getString("MYCOLLECTION"))
                val jsonArray = jsonObject.getJSONArray("jsonResponse")
                mycollectionarrayList.clear()
                for (i in 0 until jsonArray.length()) {
                    val item: JSONObject = jsonArray.getJSONObject(i)
                    mycollectionarrayList.add(item)
                }
                // An empty collection array hides the title. The reset to VISIBLE in
                // onBindViewHolder undoes this when the holder is reused for another row.
                if (mycollectionarrayList.size > 0)
                    holder.tv_homeitem.visibility = View.VISIBLE
                else
                    holder.tv_homeitem.visibility = View.GONE
                myCollectionListAdapter =
                    MyCollectionListAdapter(activity, mycollectionarrayList, errorReporter)
                holder.rv_items.adapter = myCollectionListAdapter
            }
        } catch (e: JSONException) {
            errorReporter.reportNonFatal(e)
        }
    }

    override fun getItemCount(): Int {
        return 3
    }

}
