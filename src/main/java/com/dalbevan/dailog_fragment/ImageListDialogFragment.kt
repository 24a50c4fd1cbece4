/*
 * Shows a floating dialog with a three-column grid of image entries. The entries come from a JSON
 * string stored under the "PHOTO" preference key, whose "jsonResponse" array is unpacked into
 * JSONObjects for ImageListAdapter. The fragment registers itself as the adapter's click listener
 * and forwards a tapped entry to an optional OnItemClickListenerDialog. onCreateDialog must run
 * before any item click, because it initializes dialog.
 */
package com.dalbevan.dailog_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.adapter.ImageListAdapter
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.utils.SharedPreferencesWrapper
import org.json.JSONArray
import org.json.JSONObject

class ImageListDialogFragment(
    internal var mContext: Context? = null
) : DialogFragment(), ImageListAdapter.OnItemClickListener {
    // Storing JSON Array data into List<x>
    internal var arrayList: ArrayList<JSONObject> = ArrayList()
    internal lateinit var tv_back: TextView
    internal lateinit var dialog: Dialog
    internal lateinit var rv_imagelist: RecyclerView
    internal lateinit var imageListAdapter: ImageListAdapter
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    private val errorReporter = ErrorReporter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment has no host activity when the dialog is built.
        dialog = activity?.let { Dialog(it, R.style.DialogCustomTheme_floating) }!!
        dialog.setContentView(R.layout.dialog_fragment_imagelist)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        // With outside touches also ignored, only tv_back or an item tap can close the dialog.
        isCancelable = false
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        rv_imagelist = dialog.findViewById(R.id.rv_imagelist)
        tv_back = dialog.findViewById(R.id.tv_back)

        val photo = sharedPreferencesWrapper.getString("PHOTO")
        // JSONObject throws JSONException on malformed text, and getJSONArray throws if
        // "jsonResponse" is missing or is not an array.
        val jsonObject = JSONObject(photo)
        val jsonArray: JSONArray = jsonObject.getJSONArray("jsonResponse")

        // For example, an array of 5 objects yields 5 entries, shown as one row of 3 and one row
        // of 2.
        for (i in 0 until jsonArray.length()) {
            arrayList.add(jsonArray.getJSONObject(i))
        }
        rv_imagelist.layoutManager = GridLayoutManager(context, 3)
        rv_imagelist.setHasFixedSize(true)
        imageListAdapter = context?.let {
            ImageListAdapter(it, arrayList,errorReporter)
        }!!
        rv_imagelist.adapter = imageListAdapter
        imageListAdapter.setOnItemClickListener(this)
        tv_back.setOnClickListener{
            dialog.dismiss()
        }
        return dialog
    }

    interface OnItemClickListenerDialog {
        fun onItemClickedDialog(imageobj: JSONObject)
    }
    /**
     * Stays null until a host calls setOnItemClickListenerdialog.
     */
    internal var itemClickListenerdialog: OnItemClickListenerDialog? = null
    fun setOnItemClickListenerdialog(itemClickListener: OnItemClickListenerDialog) {
        itemClickListenerdialog = itemClickListener
    }

    override fun onItemClicked(position: Int, imageobj: JSONObject) {
        // A dialog the system recreated has no listener, and only closes. The listener runs
        // before the dismiss.
        itemClickListenerdialog?.onItemClickedDialog(imageobj)
        dialog.dismiss()
    }
}
