/*
 * Drives the home screen. When the view is created it binds the list, banner and pull-to-refresh
 * views, then sends several authenticated requests and stores each successful JSON body as a
 * string in shared preferences under a fixed key. The list adapter gets the same preferences
 * wrapper and is told to rebind after the home, media and collections responses arrive. The banner
 * is drawn from the cached RANDOM entry when one exists and fetched otherwise, and a
 * pull-to-refresh fetches it again. Every request handler has the same shape: on code 200 it saves
 * the body, otherwise it reports a non-fatal error and toasts the first entry of the body's errors
 * array.
 */
package com.dalbevan.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.adapter.HomeListAdapter
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.utils.YourService
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.json.JSONObject

/**
 * Acts as its own click listener for the banner and its own refresh listener for the swipe layout,
 * so both are wired with `this` in onCreateView.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    lateinit var sr_layout: SwipeRefreshLayout
    lateinit var rv_homelist: RecyclerView
    lateinit var rl_banner: RelativeLayout
    lateinit var im_banner: ImageView
    lateinit var tv_banner_title: TextView
    /**
     * Passed to the adapter as its backing list; nothing in this class adds to it.
     */
    var homelistarrayList = ArrayList<JSONObject>()
    /**
     * Built in onCreateView, so every request method below must run only after the view has been
     * created.
     */
    lateinit var serviceClient: ServiceClient
    /**
     * Runs each Retrofit call and passes the parsed body and HTTP code to a DataFetchResult
     * callback; it is tied to the host activity.
     */
    lateinit var retrofitResponse: RetrofitResponse

    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator

    @Inject
    lateinit var errorReporter: ErrorReporter

    /**
     * Assigned only when the host activity is non-null; the success handlers for home, media and
     * collections call it without a check.
     */
    lateinit var m_HomeListAdapter: HomeListAdapter
    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper

    /**
     * Builds the view, shows the activity's bottom navigation, and then starts every network
     * request this screen needs, so a fresh view always starts a fresh round of fetches.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_home, container, false)

        (activity as HomeActivity).showBottomNavigation()
        // The service client and response helper must exist before the get* calls below, since
        // each of those calls uses both at once.
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity())
        rv_homelist = view.findViewById(R.id.rv_homelist)
        rl_banner = view.findViewById(R.id.rl_banner)
        im_banner = view.findViewById(R.id.im_banner)
        tv_banner_title = view.findViewById(R.id.tv_banner_title)
        sr_layout = view.findViewById(R.id.sr_layout)
        sr_layout.setOnRefreshListener(this)
        rl_banner.setOnClickListener(this)
        rv_homelist.layoutManager = LinearLayoutManager(activity)
        rv_homelist.setHasFixedSize(true)

        // Use activity context safely
        val hostActivity = activity
        // The adapter is created before any request goes out, because the success handlers call
        // notifyDataSetChanged on it.
        if (hostActivity != null) {
            m_HomeListAdapter = HomeListAdapter(
                hostActivity as HomeActivity, homelistarrayList, sharedPreferencesWrapper, errorReporter
            )
            rv_homelist.adapter = m_HomeListAdapter
        } else {
            errorReporter.reportNonFatal(IllegalStateException("HomeListAdapter not initialized because of null context"))
        }
        // These requests run one after another with no ordering between their replies; only
        // onboard is chained, because getUser calls it after its own success.
        getUser()
        getHome()
        getMedia()
        getMyCollections()
        getReminders()
        // A cached random item is reused without a network call. On a first launch, or after the
        // key is cleared, it is fetched, and getRandom then caches it for the next view.
        if (sharedPreferencesWrapper.getString("RANDOM").isNullOrBlank()) {
            getRandom()
        } else {
            // Same rendering as in getRandom: the image URL comes from image.image and the title
            // is upper-cased in the device locale.
            val json_object = JSONObject(sharedPreferencesWrapper.getString("RANDOM"))
            Picasso.get().load(json_object.getJSONObject("image").optString("image"))
                .into(im_banner)
            tv_banner_title.text =
                json_object.optString("name").toUpperCase(Locale.getDefault())
        }
        // Use context safely
        val serviceIntent = Intent(context, YourService::class.java)
        // The service is started only while the fragment is attached; otherwise the skipped start
        // is reported as a non-fatal error.
        if (context != null) {
            context?.startService(serviceIntent)
        } else {
            errorReporter.reportNonFatal(IllegalStateException("YourService not started"))
        }
        // Runs synchronously from cached USER data, so it reflects the last saved user and not the
        // getUser request just sent.
        calculateNotificationDetails()
        return view
    }

    /**
     * The spinner is cleared 2000 ms after the pull, right after the request goes out. It does not
     * wait for the random item to arrive, so the banner can update after the spinner has gone.
     */
    override fun onRefresh() {
        Handler().postDelayed({
            getRandom()
            sr_layout.isRefreshing = false
        }, 2000)
    }

    /**
     * Only the banner has a case here; clicks from any other view fall through and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_banner -> (activity as HomeActivity?)!!.loadFragment(
                MainActionDetailsFragment(), "MainActionDetails"
            )
        }
    }

    /**
     * Stores in DAYDIFF the number of whole days between now and the cached user's
     * trialExpiration. If any parse in the try block fails, the error is reported and DAYDIFF
     * keeps its old value.
     */
    private fun calculateNotificationDetails() {
        val userresult = sharedPreferencesWrapper.getString("USER")
        val object_user = JSONObject(userresult)
        // This pattern uses no zone letters, so formatting and parsing both use the device's
        // default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val cal = Calendar.getInstance()
        val createTime = sdf.format(cal.time)
        println("time===>" + getFormatDateTimeTo24Hrs(createTime))
        println("trialExpiration===>" + object_user.optString("trialExpiration"))
        println("getFormattime===>" + getFormatTime(object_user.optString("trialExpiration")))
        try {
            val cal2 = Calendar.getInstance()
            val createformatTime =
                sdf.format(cal2.time)
            // Now is formatted and then parsed back. If getFormatDateTimeTo24Hrs cannot read its
            // input as dd-MMM-yyyy, it returns that input unchanged, which is still in sdf's own
            // pattern.
            val currentTime: Date? = sdf.parse(getFormatDateTimeTo24Hrs(createformatTime))
            // Joins the date and time parts of trialExpiration into "yyyy-MM-dd HH:mm:ss". If
            // trialExpiration is missing, optString gives "", both helpers return "", sdf.parse("
            // ") throws ParseException, and the catch below handles it.
            val lastTime = sdf.parse(
                getFormatDate(object_user.optString("trialExpiration")).toString() + " " + getFormatTime(
                    object_user.optString("trialExpiration")
                )
            )
            // A positive difference means the expiry is still ahead; a negative one means it has
            // already passed.
            val diff = lastTime!!.time - currentTime!!.time
            println("diff===>$diff")
            // The divisor is 86,400,000 ms. A gap of 172,800,000 ms gives 2, and 1.5 days
            // truncates to 1. Because Long division rounds toward zero, half a day past expiry
            // gives 0, not -1.
            val days = diff / (1000 * 60 * 60 * 24)
            sharedPreferencesWrapper.saveString("DAYDIFF", days.toString())
        } catch (e: Exception) {
            errorReporter.reportNonFatal(e)
        }
    }

    /**
     * Rewrites a dd-MMM-yyyy date into yyyy-MM-dd. On a ParseException it reports the error and
     * returns the input string unchanged, so callers always get a string back.
     */
    private fun getFormatDateTimeTo24Hrs(strDate: String): String {
        var finaldate: String = strDate
        try {
            val dateFormatteddmmmyyyy = SimpleDateFormat("dd-MMM-yyyy")
            val dateFormatteryyymmdd = SimpleDateFormat("yyyy-MM-dd")
            val dateFormatted: Date = dateFormatteddmmmyyyy.parse(strDate)!!
            finaldate = dateFormatteryyymmdd.format(dateFormatted)
            println("Date Display: " + dateFormatteryyymmdd.format(dateFormatted))
        } catch (e: ParseException) {
            errorReporter.reportNonFatal(e)
        }
        return finaldate
    }

    //yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
    private fun getFormatDate(strDate: String): String {
        // The quoted 'Z' is matched as a literal character, not as a zone, so the instant is read
        // in the device's default time zone. A failed parse reports the error and returns the
        // input unchanged.
        var finaldate: String = strDate
        try {
            val dateFormatteddmmmyyyy = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val dateFormatteryyymmdd = SimpleDateFormat("yyyy-MM-dd")
            val dateFormatted: Date = dateFormatteddmmmyyyy.parse(strDate)!!
            finaldate = dateFormatteryyymmdd.format(dateFormatted)
            println("Date Display: " + dateFormatteryyymmdd.format(dateFormatted))
        } catch (e: ParseException) {
            errorReporter.reportNonFatal(e)
        }
        return finaldate
    }

    /**
     * Uses the same ISO parse as getFormatDate but keeps only the HH:mm:ss part, for example
     * "T14:30:00.000Z" becomes "14:30:00". A failed parse returns the input as is.
     */
    private fun getFormatTime(strDate: String): String {
        var finaldate: String = strDate
        try {
            val dateFormatteddmmmyyyy = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val dateFormatteryyymmdd = SimpleDateFormat("HH:mm:ss")
            val dateFormatted: Date = dateFormatteddmmmyyyy.parse(strDate)!!
            finaldate = dateFormatteryyymmdd.format(dateFormatted)
            println("Date Display: " + dateFormatteryyymmdd.format(dateFormatted))
        } catch (e: ParseException) {
            errorReporter.reportNonFatal(e)
        }
        return finaldate
    }

    /**
     * Called only after getUser succeeds. The raw response body is cached under ONBOARD.
     */
    fun getOnboard() {
        val callOnboard = serviceClient.getonboard(buildAuthHeader())
        retrofitResponse.getWebServiceResponse(
            callOnboard,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(
                    jsonResponse: JSONObject,
                    code: Int
                ) {
                    println("getonboardHome======>$jsonResponse")
                    // Any code other than 200 counts as a failure, including other 2xx codes.
                    if (code == 200) {

                            sharedPreferencesWrapper.saveString("ONBOARD",
                                jsonResponse.toString()
                            )

                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "GET onboard failed, code: " + code +
                                        ", jsonResponse: " + jsonResponse
                            )
                        )

                        // If the fragment has been detached, `context ?: return` leaves the
                        // callback before the toast, but after the error has already been
                        // reported.
                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * On success this caches the user response under ONBOARDSAVE, not USER, which is the key
     * calculateNotificationDetails reads.
     */
    private fun getUser() {
        val callUser = serviceClient.getuser(buildAuthHeader())
        retrofitResponse.getWebServiceResponse(
            callUser,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(
                    jsonResponse: JSONObject,
                    code: Int
                ) {
                    println("getuser======>$jsonResponse")
                    if (code == 200) {

                            // The onboard request is sent only after the user request succeeds, so
                            // ONBOARD is never fetched when the user call fails.
                            getOnboard()
                            sharedPreferencesWrapper.saveString("ONBOARDSAVE",
                                jsonResponse.toString()
                            )

                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "GET user failed, code: " + code +
                                        ", jsonResponse: " + jsonResponse
                            )
                        )

                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Requests the home data with the flag set to true, caches the body under HOME, and then has
     * the list rebind.
     */
    private fun getHome() {
        val callHome = serviceClient.gethome(buildAuthHeader(), true)
        retrofitResponse.getWebServiceResponse(
            callHome,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(
                    jsonResponse: JSONObject,
                    code: Int
                ) {
                    if (code == 200) {

                            sharedPreferencesWrapper.saveString("HOME",
                                jsonResponse.toString()
                            )
                            // Called after the save, so anything the adapter reads from
                            // preferences during rebind already includes the new body.
                            m_HomeListAdapter.notifyDataSetChanged()

                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "GET home failed, code: " + code +
                                        ", jsonResponse: " + jsonResponse
                            )
                        )

                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Caches the media response under MEDIA and has the list rebind, in the same order as getHome.
     */
    private fun getMedia() {
        val callMedia = serviceClient.getMedia(buildAuthHeader())
        retrofitResponse.getWebServiceResponse(
            callMedia,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(
                    jsonResponse: JSONObject, code: Int
                ) {
                    if (code == 200) {

                            sharedPreferencesWrapper.saveString("MEDIA",
                                jsonResponse.toString()
                            )
                            m_HomeListAdapter.notifyDataSetChanged()

                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "GET media failed, code: " + code +
                                        ", jsonResponse: " + jsonResponse
                            )
                        )

                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Fetches one random item for the banner, caches it under RANDOM and draws it straight away.
     * Both onCreateView, on a cache miss, and onRefresh call this.
     */
    private fun getRandom() {
        val callRandom = serviceClient.getrandom(buildAuthHeader())
        retrofitResponse.getWebServiceResponse(
            callRandom,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(
                    jsonResponse: JSONObject,
                    code: Int
                ) {
                    if (code == 200) {

                            sharedPreferencesWrapper.saveString("RANDOM",
                                jsonResponse.toString()
                            )
                            // Reads the body back from preferences instead of using jsonResponse
                            // directly, so the banner is drawn from exactly what was cached.
                            val json_object = JSONObject(
                                sharedPreferencesWrapper.getString("RANDOM")
                            )
                            // The image load is skipped when the fragment is detached, but the
                            // title below is still set on the retained view.
                            if (context != null) {
                                Picasso.get()
                                    .load(
                                        json_object.getJSONObject("image").optString("image")
                                    )
                                    .into(im_banner)
                            }
                            // The name is upper-cased in the device locale, the same way as the
                            // cached path in onCreateView.
                            tv_banner_title.text =
                                json_object.optString("name").toUpperCase(
                                    Locale.getDefault()
                                )

                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "GET random failed, code: " + code +
                                        ", jsonResponse: " + jsonResponse
                            )
                        )

                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Caches the user's own collections under MYCOLLECTION and has the list rebind.
     */
    private fun getMyCollections() {
        val callMyCollections = serviceClient.collections_my(buildAuthHeader())
        retrofitResponse.getWebServiceResponse(
            callMyCollections,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(
                    jsonResponse: JSONObject,
                    code: Int
                ) {
                    if (code == 200) {

                            sharedPreferencesWrapper.saveString("MYCOLLECTION",
                                jsonResponse.toString()
                            )
                            m_HomeListAdapter.notifyDataSetChanged()

                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "GET my collections failed, code: " + code +
                                        ", jsonResponse: " + jsonResponse
                            )
                        )

                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Caches reminders under REMINDER. The list is not told to rebind here.
     */
    private fun getReminders() {
        val callReminders = serviceClient.getreminders(buildAuthHeader())
        retrofitResponse.getWebServiceResponse(
            callReminders,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(
                    jsonResponse: JSONObject, code: Int
                ) {
                    if (code == 200) {

                            sharedPreferencesWrapper.saveString("REMINDER",
                                jsonResponse.toString()
                            )

                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException(
                                "GET reminders failed, code: " + code +
                                        ", jsonResponse: " + jsonResponse
                            )
                        )

                        Toast.makeText(
                            context ?: return, "" + jsonResponse.getJSONArray("errors")[0],
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Reads ACCESS_TOKEN again on every call, so a token saved elsewhere is used by the next
     * request without rebuilding the client.
     */
    private fun buildAuthHeader(): String {
        return "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
    }
}
