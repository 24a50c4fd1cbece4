package com.dalbevan.learn

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import com.dalbevan.utils.SharedPreferencesWrapper
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Home behind the paywall with its first loads in, the server's media, and the rows a list shows.
 */
object LearnHost {

    /**
     * Set by home(), or directly by a test that signs up without Home. media() needs it set first.
     */
    lateinit var token: String

    /**
     * A stored session and HomeActivity, once Home's GET /media and GET /reminders are stored.
     */
    fun home(): HomeActivity {
        token = Accounts.storedSession().getString("token")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val preferences = SharedPreferencesWrapper(RuntimeEnvironment.getApplication())
        // Home's first loads count as done once both keys hold a non-blank value.
        Host.waitUntil { listOf("MEDIA", "REMINDER").none { preferences.getString(it).isNullOrBlank() } }
        return home
    }

    /**
     * The media items GET /media answers, in the server's order.
     */
    fun media(): List<JSONObject> = Accounts.call("GET", "media", token).getJSONArray("jsonResponse")
        .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }

    /**
     * The rows the list's adapter shows, each bound as the list binds it.
     */
    @Suppress("UNCHECKED_CAST")
    fun rows(list: RecyclerView): List<View> {
        // The cast lets createViewHolder and bindViewHolder take whatever holder type the adapter
        // declares.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every position is created and bound apart from the list, so rows beyond the visible area
        // are included too.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    fun text(row: View, id: Int = R.id.tv_title): String = row.findViewById<TextView>(id).text.toString()

    /**
     * Taps the row where it listens for taps.
     */
    fun tap(row: View) {
        // Depth-first search for the first view with a click listener, trying the row itself
        // first. The !! below fails if none has one.
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        clickable(row)!!.performClick()
        // Idles the main looper so whatever the click posted has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
