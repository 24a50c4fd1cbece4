/*
 * Shows a stored collection of affirmations as a swipeable pager, one child details page per
 * entry, opening at the index passed in. onCreateView parses the stored JSON into arrayList,
 * attaches the adapter, then selects the starting page. currentitem mirrors the selected page:
 * swipes update it through the page-change listener, and arrow clicks move it and the pager
 * together. Arrow visibility tracks whether a neighbouring entry exists. The back label and a
 * child page's item click both pop the back stack.
 */
package com.dalbevan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalbevan.R
import com.dalbevan.utils.SharedPreferencesWrapper

import org.json.JSONObject

class AffirmationSwipeDetailsCollectionFragment(var poslist: Int = 0) : Fragment(),
    View.OnClickListener {

    init {
        // Kept in the arguments too, so a fragment the system recreates opens at the same entry.
        arguments = Bundle().apply { putInt("poslist", poslist) }
    }
    internal lateinit var tv_back: TextView
    internal lateinit var im_arrow_left: ImageView
    internal lateinit var im_arrow_right: ImageView
    private lateinit var affirmationViewPager: ViewPager
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    /**
     * Page index N shows arrayList[N], so the adapter count and the arrow bounds all read this
     * list.
     */
    internal var arrayList = ArrayList<JSONObject>()
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    internal var currentitem = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value is read back from arguments because a fragment rebuilt by the system gets the
        // default constructor value of 0.
        poslist = requireArguments().getInt("poslist")
        // Inflate the layout for this fragment
        val view: View =
            inflater.inflate(R.layout.fragment_affirmation_swipe_collection_details, container, false)
        tv_back = view.findViewById(R.id.tv_back)
        im_arrow_left = view.findViewById(R.id.im_arrow_left)
        im_arrow_right = view.findViewById(R.id.im_arrow_right)
        affirmationViewPager = view.findViewById(R.id.viewPager_affirmation)
        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        tv_back.setOnClickListener(this)
        im_arrow_left.setOnClickListener(this)
        im_arrow_right.setOnClickListener(this)

        // The stored string must parse as a JSON object holding an "affirmations" array, or
        // org.json throws here and no view is created.
        val jsonObject =
            JSONObject(sharedPreferencesWrapper.getString("AFFIRMTABLISTCOLLECTION"))
        val jsonArray = jsonObject.getJSONArray("affirmations")
        // The list is a field that outlives the view, so it is emptied before refilling to avoid
        // duplicate pages when the view is recreated.
        arrayList.clear()
        for (pos in 0 until jsonArray.length()) {
            arrayList.add(jsonArray.getJSONObject(pos))
        }
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        affirmationViewPager.adapter = viewPagerAdapter
        affirmationViewPager.currentItem = poslist
        currentitem = poslist
        // Arrows are only made visible here, otherwise they keep the layout's visibility. With 5
        // entries and poslist 4, only the left arrow is shown.
        if (arrayList.size != 0) {
            if (poslist < arrayList.size - 1) {
                im_arrow_right.visibility = View.VISIBLE
            }
            if (poslist > 0) {
                im_arrow_left.visibility = View.VISIBLE
            }
        } else {
            im_arrow_right.visibility = View.GONE
        }
        affirmationViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                println("scrollposition===>$position")
                currentitem = position
                // Each arrow is hidden at its end of the list, so with a single entry both become
                // invisible.
                if (currentitem == 0) {
                    im_arrow_left.visibility = View.INVISIBLE
                } else {
                    im_arrow_left.visibility = View.VISIBLE
                }
                if (currentitem == arrayList.size - 1) {
                    im_arrow_right.visibility = View.INVISIBLE
                } else {
                    im_arrow_right.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        return view
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
            R.id.tv_back -> if (fragmentManager != null) {
                requireFragmentManager().popBackStack()
            }
            R.id.im_arrow_left -> {
                // The bounds checks keep currentitem within 0..size-1. Moving the pager then fires
                // onPageSelected, which refreshes the arrows.
                if (currentitem > 0) {
                    currentitem--
                    affirmationViewPager.setCurrentItem(currentitem)
                }
            }
            R.id.im_arrow_right -> {
                if (currentitem < arrayList.size - 1) {
                    currentitem++
                    affirmationViewPager.setCurrentItem(currentitem)
                }
            }
        }
    }

    /**
     * Each page is a new AffirmationCollectionDetailsFragment that gets its entry's JSON text
     * under "details" and reports clicks back to this adapter.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
        fm
    ), AffirmationCollectionDetailsFragment.OnItemClickListener {
        /**
         * POSITION_NONE makes the pager treat every page as changed, so a data-set change rebuilds
         * all pages instead of reusing them.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getCount(): Int {
            return arrayList.size
        }

        override fun getItem(position: Int): Fragment {
            val fragment = AffirmationCollectionDetailsFragment()
            val bundle = Bundle()
            bundle.putString("details", arrayList[position].toString())
            fragment.arguments = bundle
            fragment.setOnItemClickListener(this)
            return fragment
        }

        /**
         * A click reported by any page closes the whole collection view, the same as the back
         * label.
         */
        override fun onItemClick(status: String) {
            if (fragmentManager != null) {
                fragmentManager!!.popBackStack()
            }
        }
    }
}
