/*
 * Shows a swipeable pager of affirmations, opening at the entry given by poslist. onCreateView
 * reads a JSON string stored under "AFFIRMTABLIST" in shared preferences and copies its
 * "affirmations" array into arrayList. The inner adapter uses arrayList for both its page count
 * and each page's content. currentitem tracks the visible page. Swipes and the arrow buttons both
 * update it, and arrow visibility follows it. The back label pops the back stack.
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
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalbevan.R
import com.dalbevan.utils.SharedPreferencesWrapper
import java.util.ArrayList
import org.json.JSONObject

class AffirmationSwipeDetailsFragment(var poslist: Int = 0) : Fragment(), View.OnClickListener {

    init {
        // Kept in the arguments too, so a fragment the system recreates opens at the same entry.
        arguments = Bundle().apply { putInt("poslist", poslist) }
    }

    private lateinit var viewPager_affirmation: ViewPager
    internal lateinit var tv_back: TextView
    internal lateinit var im_arrow_left : ImageView
    internal lateinit var im_arrow_right : ImageView
    internal var currentitem : Int = 0

    internal var arrayList: ArrayList<JSONObject> = ArrayList()
    internal lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    private var mMyPagerAdapter: ViewPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read back from the arguments so a recreated instance uses the saved index, not the
        // constructor default of 0.
        poslist = requireArguments().getInt("poslist")

        val view = inflater.inflate(R.layout.fragment_affirmation_swipe_details, container, false)
        tv_back = view.findViewById(R.id.tv_back)
        im_arrow_left  = view.findViewById(R.id.im_arrow_left)
        im_arrow_right  = view.findViewById(R.id.im_arrow_right)
        viewPager_affirmation = view.findViewById(R.id.viewPager_affirmation)

        tv_back.setOnClickListener(this)
        im_arrow_left.setOnClickListener(this)
        im_arrow_right.setOnClickListener(this)

        sharedPreferencesWrapper = SharedPreferencesWrapper(requireContext())
        val templist = sharedPreferencesWrapper.getString("AFFIRMTABLIST")
        // org.json throws JSONException if the stored text is not a JSON object, and getJSONArray
        // throws if "affirmations" is absent.
        val obj = JSONObject(templist)

        val AffirmationArray = obj.getJSONArray("affirmations")
        // arrayList is a field that outlives the view, so it is cleared first; otherwise
        // re-creating the view would append duplicate entries.
        arrayList.clear()

        for (i in 0 until AffirmationArray.length()) {
            arrayList.add(AffirmationArray.getJSONObject(i))
        }

        mMyPagerAdapter = ViewPagerAdapter(childFragmentManager)
        viewPager_affirmation.adapter = mMyPagerAdapter

        viewPager_affirmation.setCurrentItem(poslist)
        currentitem = poslist

        // An arrow appears only when there is a neighbour in its direction. For example, with 5
        // entries and poslist 4, only the left arrow is made visible.
        if(arrayList.size != 0){
            if(poslist < arrayList.size - 1){
                im_arrow_right.visibility = View.VISIBLE
            }
            if(poslist > 0){
                im_arrow_left.visibility = View.VISIBLE
            }
        }else{
            im_arrow_right.visibility = View.GONE
        }

        viewPager_affirmation.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the arrows in step with the page, whether the change came from a swipe or an
            // arrow click. For example, with 3 entries, position 2 shows the left arrow and hides
            // the right one.
            override fun onPageSelected(position: Int) {

                println("scrollposition===>" + position)

                currentitem = position

                if(currentitem == 0){
                    im_arrow_left.visibility = View.INVISIBLE
                }else{
                    im_arrow_left.visibility = View.VISIBLE
                }

                if(currentitem == arrayList.size -1){
                    im_arrow_right.visibility = View.INVISIBLE
                }else{
                    im_arrow_right.visibility = View.VISIBLE
                }
            }
        })

        return view
    }

    /**
     * Each arrow moves one page, and the bounds check keeps currentitem within 0..size-1. Setting
     * the pager's item then fires onPageSelected, which refreshes arrow visibility.
     */
    override fun onClick(v: View?) {

        when(v?.id){
            R.id.tv_back ->{
                if (fragmentManager != null) {
                    requireFragmentManager().popBackStack()
                }
            }
            R.id.im_arrow_left ->{
                if(currentitem > 0){
                    currentitem -= 1
                    viewPager_affirmation.currentItem = currentitem
                }
            }
            R.id.im_arrow_right ->{
                if(currentitem < arrayList.size - 1){
                    currentitem += 1
                    viewPager_affirmation.currentItem = currentitem
                }
            }
        }
    }

    /**
     * Builds a new AffirmationDetailsFragment for each position, passing that entry's JSON text
     * under "details" and registering itself as the page's click listener.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm),AffirmationDetailsFragment.OnItemClickListener {

        override fun onItemClick(status: String?) {

        }

        override fun getCount(): Int {
            return arrayList.size
        }

        override fun getItem(position: Int): Fragment {

            val fragment = AffirmationDetailsFragment()
            val args = Bundle()
            args.putString("details",arrayList[position].toString())
            fragment.setArguments(args)
            fragment.setOnItemClickListener(this)
            return fragment
        }

        /**
         * Returning POSITION_NONE makes the ViewPager treat every page as changed after
         * notifyDataSetChanged, so all pages are rebuilt from arrayList.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
