/*
 * Shows the file list screen inside HomeActivity and turns the host's bottom navigation on. The
 * RecyclerView gets a vertical LinearLayoutManager and a FileListAdapter over a list that starts
 * empty, and this class adds nothing to it.
 */
package com.dalbevan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.adapter.FileListAdapter
import com.dalbevan.errorReporting.ErrorReporter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class MyFileFragment : Hilt_MyFileFragment() {

    /**
     * Starts empty; it is only handed to the adapter.
     */
    private val filelistarrayList = ArrayList<JSONObject>()
    private lateinit var fileListAdapter: FileListAdapter
    private lateinit var rv_filelist: RecyclerView

    @Inject
    lateinit var errorReporter: ErrorReporter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.fragment_myfile, container, false)
        (activity as HomeActivity).showBottomNavigation()
        rv_filelist = view.findViewById(R.id.rv_filelist)
        val layoutManager = LinearLayoutManager(activity)
        rv_filelist.layoutManager = layoutManager
        // Tells the RecyclerView that changes to its items do not change its own size.
        rv_filelist.setHasFixedSize(true)
        // The adapter is only built when the fragment has an activity; otherwise the case is
        // reported as non-fatal and the list is left without an adapter.
        if (activity != null) {
            fileListAdapter = FileListAdapter(activity as HomeActivity, filelistarrayList, errorReporter)
            rv_filelist.adapter = fileListAdapter
        } else {
            errorReporter.reportNonFatal(IllegalStateException("FileListAdapter not initialized because of null context"))
        }
        return view
    }
}
