/*
 * Lets the user schedule reminders for one affirmation at a daily, weekly or monthly time, then
 * sends the schedule to the server and sets a matching local alarm. The affirmation comes from
 * shared preferences under "AFFIRMATION"; if "EDITAFFIRMATION" holds a schedule, its values
 * prefill the screen and later saves edit that schedule instead of creating one. The week and day
 * lists come from the week.json and day.json assets; a tapped row sets clickstatus, which picks
 * the frequency. Save or the random "divine timing" button builds a JSON body, posts it, and on a
 * 200 reply calls NotificationScheduler with the returned time and numericId before popping the
 * back stack.
 */
package com.dalbevan.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalbevan.R
import com.dalbevan.activity.HomeActivity
import com.dalbevan.adapter.DayListAdapter
import com.dalbevan.adapter.WeekListAdapter
import com.dalbevan.alarm.AlarmReceiver
import com.dalbevan.alarm.NotificationScheduler
import com.dalbevan.databinding.FragmentSetReminderBinding
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.notification.NotificationsHelper
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.utils.SharedPreferencesWrapper
import com.dalbevan.utils.getHourCompat
import com.dalbevan.utils.getMinuteCompat
import com.dalbevan.utils.setHourCompat
import com.dalbevan.utils.setMinuteCompat
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

/**
 * Hosts three pickers (daily, weekly, monthly) and listens for taps on rows of the week and day
 * lists, whose click callbacks only record which frequency the user last touched.
 */
@AndroidEntryPoint
class SetReminderFragment : Hilt_SetReminderFragment(), WeekListAdapter.OnItemClickListener,
    DayListAdapter.OnItemClickListenerday {

    @Inject
    lateinit var errorReporter: ErrorReporter
    @Inject
    lateinit var notificationsHelper: NotificationsHelper
    private lateinit var binding: FragmentSetReminderBinding
    private lateinit var mWeekListAdapter: WeekListAdapter
    private lateinit var mDayListAdapter: DayListAdapter
    /**
     * Rows parsed from week.json, shared by reference with mWeekListAdapter; a row counts as
     * chosen when it has "isSelected" set to true, and the save paths read that flag back.
     */
    private var weekArrayList = ArrayList<JSONObject>()
    private var dayArrayList = ArrayList<JSONObject>()
    lateinit var serviceClient: ServiceClient
    @Inject
    lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    @Inject
    lateinit var gson: Gson
    lateinit var retrofitResponse: RetrofitResponse
    @Inject
    lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    /**
     * Hour and minute strings filled once per view by callRandomTime, always two digits because
     * they come from "HH" and "mm" formats.
     */
    var divineHour = ""
    var divineMinute = ""
    var dayOfMonth = ""
    var dayOfWeek = ""
    /**
     * Affirmation sent in every request body; its "name" and nested "image.image" fields feed the
     * header of the screen.
     */
    var affirmationjoj: JSONObject? = null
    /**
     * Frequency code read when the body is built and again when the server replies: "1" daily, "2"
     * weekly, "3" monthly. It starts as daily, and only the daily time picker and the two list
     * click callbacks change it.
     */
    var clickstatus = "1"
    /**
     * Server id of the schedule being edited; when not blank, requests go to editReminders with
     * this id, otherwise setReminders creates a new schedule.
     */
    var editid = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSetReminderBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * initView must run first because it creates the binding-backed adapters, service client and
     * response helper that the click handlers use; callRandomTime then fills the divine time used
     * by the divine timing button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initInteractions()

        callRandomTime()
    }

    private fun initView() {
        (activity as HomeActivity).hideBottomNavigation()

        // A fresh service client and response wrapper are built for each view, so both lateinit
        // fields are ready before any button can fire a request.
        serviceClient =
            retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(
            requireActivity(),
            requireFragmentManager()
        )

        affirmationjoj = JSONObject(
            sharedPreferencesWrapper.getString(
                "AFFIRMATION"
            )
        )


        // Edit mode: the stored schedule decides which tab is shown and what the pickers show, and
        // it must be read before the lists below are built so its day can be marked selected.
        if (sharedPreferencesWrapper.getString("EDITAFFIRMATION") != "") {
            var jschedule = JSONObject(
                sharedPreferencesWrapper.getString(
                    "EDITAFFIRMATION"
                )
            )
            editid = jschedule.optString("_id")

            if (jschedule.has("dayOfMonth")) {
                // The "Day " prefix makes this value compare equal to a day entry's name in the
                // list loop below; weekly values are compared as stored.
                dayOfMonth = "Day " + jschedule.optString("dayOfMonth")
                monthly()
            }
            if (jschedule.has("dayOfWeek")) {
                dayOfWeek = jschedule.optString("dayOfWeek")
                weekly()
            }
            // Tab choice follows whichever fields the schedule carries, so a schedule with both a
            // day field and "daily" frequency ends on the last matching call.
            if (jschedule.optString("frequency") == "daily") daily()


            // All three pickers get the same hour and minute, parsed from the stored ISO time by
            // getFormatHour and getFormatMin, so the chosen tab opens with the saved time
            // whichever it is.
            binding.simpleTimePicker.setHourCompat(getFormatHour(jschedule.optString("time")).toInt())
            binding.simpleTimePicker.setMinuteCompat(getFormatMin(jschedule.optString("time"))
                .toString().toInt())
            binding.simpleTimePickerWeek.setHourCompat(getFormatHour(jschedule.optString("time")).toInt())
            binding.simpleTimePickerWeek.setMinuteCompat(getFormatMin(jschedule.optString("time"))
                .toString().toInt())
            binding.simpleTimePickerMonth.setHourCompat(getFormatHour(jschedule.optString("time")).toInt())
            binding.simpleTimePickerMonth.setMinuteCompat(getFormatMin(jschedule.optString("time"))
                .toString().toInt())

            // The weekly and monthly summary labels show the stored time as "HH : mm", e.g. "07 :
            // 30", since both helpers return two-digit text.
            binding.tvShowtimeWeek.setText(getFormatHour(jschedule.optString("time")) + " : " + getFormatMin(jschedule.optString("time")).toString())
            binding.tvShowtimeMonth.setText(getFormatHour(jschedule.optString("time")) + " : " + getFormatMin(jschedule.optString("time")).toString())


        }

        // Picasso loads the affirmation image into the header; getJSONObject throws if the "image"
        // object is missing.
        Picasso.get()
            .load(affirmationjoj?.getJSONObject("image")?.optString("image"))
            .into(binding.imAffirmed)
        binding.tvAffirmtext.text = affirmationjoj?.optString("name")

        var layoutManagerweek = LinearLayoutManager(activity as Context)
        binding.rvWeeklist.layoutManager = layoutManagerweek
        binding.rvWeeklist.setHasFixedSize(true)

        var layoutManagerday = LinearLayoutManager(activity as Context)
        binding.rvDaylist.layoutManager = layoutManagerday
        binding.rvDaylist.setHasFixedSize(true)


        // The week list is rebuilt from the asset each time; a row whose name equals dayOfWeek
        // from an edited schedule is flagged so the adapter shows it selected.
        var dataj = JSONObject(readJSONFromAsset()!!)
        var datajarray = dataj.getJSONArray("week")
        weekArrayList.clear()
        for (iweek in 0 until datajarray.length()) {
            if (dayOfWeek == datajarray.getJSONObject(iweek).optString("name"))
                datajarray.getJSONObject(iweek).put("isSelected", true)
            weekArrayList.add(datajarray.getJSONObject(iweek))
        }
        mWeekListAdapter = WeekListAdapter(
            context!!,
            weekArrayList,
            errorReporter
        )

        binding.rvWeeklist.adapter = mWeekListAdapter
        mWeekListAdapter.setOnItemClickListener(this)

        var datadayj = JSONObject(readJSONFromAssetDay()!!)
        var datadayjarray = datadayj.getJSONArray("day")
        dayArrayList.clear()
        // Remembers the index of the edited day so the day list opens scrolled to it; with no
        // match it stays at 0, the top.
        var scrolldayposition = 0
        for (iday in 0 until datadayjarray.length()) {
            if (dayOfMonth == datadayjarray.getJSONObject(iday).optString("name")) {
                scrolldayposition = iday
                datadayjarray.getJSONObject(iday).put("isSelected", true)
            }
            dayArrayList.add(datadayjarray.getJSONObject(iday))
        }
        mDayListAdapter = DayListAdapter(
            context!!,
            dayArrayList,
            errorReporter
        )

        binding.rvDaylist.adapter = mDayListAdapter
        mDayListAdapter.setOnItemClickListenerday(this)
        binding.rvDaylist.scrollToPosition(scrolldayposition)

        // Attached only after the edit values above are applied, so the programmatic setHourCompat
        // and setMinuteCompat calls cannot fire it and wipe the selections just restored.
        binding.simpleTimePicker.setOnTimeChangedListener { timePicker, i, i2 ->
            clickstatus = "1"
            resetTime()
        }

        // Clearing the edit schedule means the next time this screen opens without a fresh value
        // it starts as a new reminder; editid keeps the id for this instance.
        sharedPreferencesWrapper.saveString(
            "EDITAFFIRMATION",
            ""
        )

    }

    /**
     * Reparses both assets into new objects, which carry no "isSelected" flags, and swaps them
     * into the same lists the adapters hold, so every weekly and monthly selection is dropped when
     * the daily time changes.
     */
    private fun resetTime() {
        var dataj = JSONObject(readJSONFromAsset()!!)
        var datajarray = dataj.getJSONArray("week")
        weekArrayList.clear()
        for (iweek in 0 until datajarray.length()) {
            weekArrayList.add(datajarray.getJSONObject(iweek))
        }
        mWeekListAdapter.notifyDataSetChanged()

        var datadayj = JSONObject(readJSONFromAssetDay()!!)
        var datadayjarray = datadayj.getJSONArray("day")
        dayArrayList.clear()
        for (iday in 0 until datadayjarray.length()) {
            dayArrayList.add(datadayjarray.getJSONObject(iday))
        }
        mDayListAdapter.notifyDataSetChanged()
    }

    /**
     * A week row tap switches the frequency to weekly; the row's selection flag itself is kept on
     * the JSON object in weekArrayList.
     */
    override fun onItemClick(position: Int) {
        clickstatus = "2"
    }

    /**
     * A day row tap switches the frequency to monthly, with the chosen day read later from
     * dayArrayList.
     */
    override fun onItemClickDay(position: Int) {
        clickstatus = "3"
    }


    /**
     * Wires each clickable view to its handler once per view creation.
     */
    private fun initInteractions() {
        binding.tvDaily.setOnClickListener {
            onDailyButtonClicked()
        }

        binding.tvWeekly.setOnClickListener {
            onWeeklyButtonClicked()
        }

        binding.tvMonthly.setOnClickListener {
            onMonthlyButtonClicked()
        }

        binding.tvBack.setOnClickListener {
            onBackButtonClicked()
        }

        binding.tvDivineTiming.setOnClickListener {
            onDivineTimingButtonClicked()
        }

        binding.tvSave.setOnClickListener {
            onSaveButtonClicked()
        }

        binding.tvShowtimeWeek.setOnClickListener {
            onShowTimeWeekButtonClicked()
        }

        binding.tvSelectWeek.setOnClickListener {
            onSelectWeekButtonClicked()
        }

        binding.tvShowtimeMonth.setOnClickListener {
            onShowTimeMonthButtonClicked()
        }

        binding.tvSelectMonth.setOnClickListener {
            onSelectMonthButtonClicked()
        }
    }

    private fun onDailyButtonClicked() {
        daily()
    }

    private fun onWeeklyButtonClicked() {
        weekly()
    }

    private fun onMonthlyButtonClicked() {
        monthly()
    }

    /**
     * Back leaves without saving, discarding any picker or list changes.
     */
    private fun onBackButtonClicked() {
        requireFragmentManager().popBackStack()
    }

    /**
     * Builds the same request as save but with the random time from callRandomTime for whichever
     * frequency is active; this path goes straight to the request, and only the save path checks
     * notification permission.
     */
    private fun onDivineTimingButtonClicked() {

        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
            Locale.ROOT
        )
        var hrs = divineHour
        var mins = "" + divineMinute
        if (mins.length == 1) mins = "0" + mins

        val calendar = Calendar.getInstance()
        // Formatting with the same pattern getFormatDateTimeTo24Hrs parses lets it round-trip to
        // just the "yyyy-MM-dd" date of today.
        var daydate = sdf.format(calendar.time)
        // With divineHour "14" and divineMinute "07" the time becomes today's date followed by "
        // 14:07:00".
        var currentTimedaily = getFormatDateTimeTo24Hrs(daydate) + " " + hrs + ":" + mins + ":00"

        val calendarweek = Calendar.getInstance()
        var weekdate = sdf.format(calendarweek.time)
        var currentTimeweekly = getFormatDateTimeTo24Hrs(weekdate) + " " + hrs + ":" + mins + ":00"

        val calendarmonth = Calendar.getInstance()
        var monthdate = sdf.format(calendarmonth.time)
        var currentTimemonthly = getFormatDateTimeTo24Hrs(monthdate) + " " + hrs + ":" + mins + ":00"


        // Scans every row and keeps the name of the last one flagged selected; with none flagged
        // the weekly body gets an empty dayOfWeek.
        var selectweek = ""
        for (iweeks in weekArrayList.indices) {
            if (weekArrayList[iweeks].has("isSelected")) {
                if (weekArrayList[iweeks].getBoolean("isSelected"))
                    selectweek = weekArrayList[iweeks].optString("name")
            }
        }
        var selectday = ""
        for (idays in dayArrayList.indices) {
            if (dayArrayList[idays].has("isSelected")) {
                if (dayArrayList[idays].getBoolean("isSelected"))
                    // The day value sent is the row index plus one, so the third row gives "3";
                    // this relies on day.json listing days in order from the first.
                    selectday = "" + (idays + 1)
            }
        }


        // Converts the org.json affirmation into a Gson tree so it can be nested inside the Gson
        // JsonObject body that the service call takes.
        val affirmationJsonObject: JsonElement = gson.fromJson(
            affirmationjoj.toString(),
            JsonElement::class.java
        )

        val jobj = JsonObject()
        jobj.add("affirmation", affirmationJsonObject)

        // Only the branch matching clickstatus adds frequency, time and the day field, so the body
        // carries one schedule type.
        if (clickstatus == "1") {
            jobj.addProperty("frequency", "daily")
            jobj.addProperty("time", currentTimedaily)
        }
        if (clickstatus == "2") {
            jobj.addProperty("frequency", "weekly")
            jobj.addProperty("dayOfWeek", selectweek)
            jobj.addProperty("time", currentTimeweekly)

        }
        if (clickstatus == "3") {
            jobj.addProperty("frequency", "monthly")
            jobj.addProperty("dayOfMonth", selectday)
            jobj.addProperty("time", currentTimemonthly)
        }
        // A non-blank editid sends an update for that schedule; otherwise a new schedule is
        // created.
        if (editid.isNotBlank()) editReminders(jobj) else setReminders(jobj)

    }

    /**
     * Collects the time from the picker of each frequency and builds the request body, sending it
     * only when notifications are enabled.
     */
    private fun onSaveButtonClicked() {

        // Hour 9 and minute 5 give "9" and "05"; only the minute is padded, when its text is one
        // character.
        val hrs = binding.simpleTimePicker.getHourCompat()
        var mins: String = "" + binding.simpleTimePicker.getMinuteCompat()
        if (mins.length == 1) mins = "0" + mins

        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
            Locale.ROOT
        )
        val calendar = Calendar.getInstance()
        var daydate = sdf.format(calendar.time)
        var currentTimedaily = getFormatDateTimeTo24Hrs(daydate) + " " + hrs + ":" + mins + ":00"

        val hrsweek = binding.simpleTimePickerWeek.getHourCompat()
        var minsweek: String = "" + binding.simpleTimePickerWeek.getMinuteCompat()
        if (minsweek.length == 1) minsweek = "0" + minsweek
        val calendarweek = Calendar.getInstance()
        var weekdate = sdf.format(calendarweek.time)
        var currentTimeweekly =
            getFormatDateTimeTo24Hrs(weekdate) + " " + hrsweek + ":" + minsweek + ":00"

        val hrsmonth = binding.simpleTimePickerMonth.getHourCompat()
        var minsmonth: String = "" + binding.simpleTimePickerMonth.getMinuteCompat()
        if (minsmonth.length == 1) minsmonth = "0" + minsmonth
        val calendarmonth = Calendar.getInstance()
        var monthdate = sdf.format(calendarmonth.time)
        var currentTimemonthly =
            getFormatDateTimeTo24Hrs(monthdate) + " " + hrsmonth + ":" + minsmonth + ":00"

        var selectweek = ""
        for (iweeks in weekArrayList.indices) {
            if (weekArrayList[iweeks].has("isSelected")) {
                if (weekArrayList[iweeks].getBoolean("isSelected"))
                    selectweek = weekArrayList[iweeks].optString("name")
            }
        }
        var selectday = ""
        for (idays in dayArrayList.indices) {
            if (dayArrayList[idays].has("isSelected")) {
                if (dayArrayList[idays].getBoolean("isSelected"))
                    selectday = "" + (idays + 1)
            }
        }


        val affirmationJsonObject: JsonElement = gson.fromJson(
            affirmationjoj.toString(),
            JsonElement::class.java
        )
        val jobj = JsonObject()
        jobj.add("affirmation", affirmationJsonObject)

        if (clickstatus == "1") {
            jobj.addProperty("frequency", "daily")
            jobj.addProperty("time", currentTimedaily)
        }
        if (clickstatus == "2") {
            jobj.addProperty("frequency", "weekly")
            jobj.addProperty("dayOfWeek", selectweek)
            jobj.addProperty("time", currentTimeweekly)

        }
        if (clickstatus == "3") {
            jobj.addProperty("frequency", "monthly")
            jobj.addProperty("dayOfMonth", selectday)
            jobj.addProperty("time", currentTimemonthly)
        }


        // Without notification permission no request is sent; the helper shows a popup asking the
        // user to enable notifications, and the user must press save again afterwards.
        if (notificationsHelper.areNotificationsEnabled()) {
            //user already set/have notifications enabled
            // Set reminders
            if (editid.isNotBlank()) editReminders(jobj) else setReminders(jobj)
        } else {
            //show user a dialog requesting that he/she must accept the notification settings
            notificationsHelper.showNotificationsRequiredPopup(requireContext())
        }
    }

    /**
     * Swaps the weekly day list and summary for the weekly time picker and shows the confirm
     * button.
     */
    private fun onShowTimeWeekButtonClicked() {
        binding.simpleTimePickerWeek.visibility = View.VISIBLE
        binding.rvWeeklist.visibility = View.GONE
        binding.rlShowWeek.visibility = View.GONE
        binding.tvSelectWeek.visibility = View.VISIBLE
    }

    /**
     * Returns from the weekly time picker to the day list and writes the picked time into the
     * summary label.
     */
    private fun onSelectWeekButtonClicked() {
        binding.simpleTimePickerWeek.visibility = View.GONE
        binding.rvWeeklist.visibility = View.VISIBLE
        binding.rlShowWeek.visibility = View.VISIBLE
        binding.tvSelectWeek.visibility = View.GONE

        //show the picked weekly time
        val hrs = binding.simpleTimePickerWeek.getHourCompat()
        var mins: String = "" + binding.simpleTimePickerWeek.getMinuteCompat()
        // The minute is not padded here, so 9:05 shows as "9 : 5" until the screen reloads.
        binding.tvShowtimeWeek.setText("" + hrs + " : " + mins)

    }

    /**
     * Monthly counterpart of the weekly time toggle, hiding the day list while the month picker is
     * shown.
     */
    private fun onShowTimeMonthButtonClicked() {
        binding.simpleTimePickerMonth.visibility = View.VISIBLE
        binding.rvDaylist.visibility = View.GONE
        binding.rlShowMonth.visibility = View.GONE
        binding.tvSelectMonth.visibility = View.VISIBLE
    }

    /**
     * Returns from the monthly time picker to the day list and refreshes the monthly summary
     * label.
     */
    private fun onSelectMonthButtonClicked() {

        binding.simpleTimePickerMonth.visibility = View.GONE
        binding.rvDaylist.visibility = View.VISIBLE
        binding.rlShowMonth.visibility = View.VISIBLE
        binding.tvSelectMonth.visibility = View.GONE

        //show the picked monthly time
        val hrs = binding.simpleTimePickerMonth.getHourCompat()
        var mins: String = "" + binding.simpleTimePickerMonth.getMinuteCompat()
        binding.tvShowtimeMonth.setText("" + hrs + " : " + mins)
    }


    /**
     * Highlights the daily tab and shows only the daily picker; it does not change clickstatus, so
     * the frequency sent still follows the last picker or list interaction.
     */
    private fun daily() {
        binding.tvDaily.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.button_green
        )
        binding.tvWeekly.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.white
        )
        binding.tvMonthly.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.white
        )

        binding.tvDaily.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.tvWeekly.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.brownishgray
            )
        )
        binding.tvMonthly.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.brownishgray
            )
        )

        binding.simpleTimePicker.visibility = View.VISIBLE
        binding.rvWeeklist.visibility = View.GONE
        binding.rvDaylist.visibility = View.GONE

        binding.rlShowtimeWeek.visibility = View.GONE
        binding.rlShowtimeMonth.visibility = View.GONE
        binding.simpleTimePickerWeek.visibility = View.GONE
        binding.simpleTimePickerMonth.visibility = View.GONE

    }

    /**
     * Highlights the weekly tab and shows the week list with its time summary, hiding every picker
     * so the list is what the user sees first.
     */
    private fun weekly() {
        binding.tvDaily.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.white
        )
        binding.tvWeekly.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.button_green
        )
        binding.tvMonthly.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.white
        )

        binding.tvDaily.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.brownishgray
            )
        )
        binding.tvWeekly.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.tvMonthly.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.brownishgray
            )
        )

        binding.simpleTimePicker.visibility = View.GONE
        binding.rvWeeklist.visibility = View.VISIBLE
        binding.rvDaylist.visibility = View.GONE

        binding.rlShowtimeWeek.visibility = View.VISIBLE
        binding.simpleTimePickerWeek.visibility = View.GONE
        binding.rlShowtimeMonth.visibility = View.GONE
        binding.simpleTimePickerMonth.visibility = View.GONE

        binding.tvSelectWeek.visibility = View.GONE
        binding.rlShowWeek.visibility = View.VISIBLE
    }

    /**
     * Highlights the monthly tab and shows the day list with its time summary, hiding all pickers.
     */
    private fun monthly() {
        binding.tvDaily.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.white
        )
        binding.tvWeekly.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.white
        )
        binding.tvMonthly.background = ContextCompat.getDrawable(
            requireContext(),
            R.color.button_green
        )

        binding.tvDaily.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.brownishgray
            )
        )
        binding.tvWeekly.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.brownishgray
            )
        )
        binding.tvMonthly.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        binding.simpleTimePicker.visibility = View.GONE
        binding.rvWeeklist.visibility = View.GONE
        binding.rvDaylist.visibility = View.VISIBLE

        binding.rlShowtimeWeek.visibility = View.GONE
        binding.simpleTimePickerWeek.visibility = View.GONE
        binding.rlShowtimeMonth.visibility = View.VISIBLE
        binding.simpleTimePickerMonth.visibility = View.GONE

        binding.tvSelectMonth.visibility = View.GONE
        binding.rlShowMonth.visibility = View.VISIBLE
    }

    /**
     * Returns the whole text of week.json, or null after reporting a non-fatal error if the asset
     * cannot be read; callers apply !! to the result.
     */
    private fun readJSONFromAsset(): String? {
        var json: String? = null
        try {
            val `is` = requireActivity().assets.open("week.json")
            json = `is`.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            errorReporter.reportNonFatal(e)
        }
        return json
    }

    /**
     * Same as readJSONFromAsset but for day.json.
     */
    private fun readJSONFromAssetDay(): String? {
        var json: String? = null
        try {
            val `is` = requireActivity().assets.open("day.json")
            json = `is`.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            errorReporter.reportNonFatal(e)
        }
        return json
    }

    /**
     * Extracts the two-digit hour from an ISO time such as "2000-01-01T07:30:00.000Z", giving
     * "07"; if parsing fails, the input is returned unchanged and the error is reported.
     */
    fun getFormatHour(date: String): String {
        var resultdisplay = date
        try {
            // The 'Z' is matched as a literal character, so the time is read in the device's
            // default time zone rather than as UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val sdfdisplay = SimpleDateFormat("HH", Locale.ROOT)
            val d: Date = sdf.parse(date)
            println("HourDate Display: " + sdfdisplay.format(d))
            resultdisplay = sdfdisplay.format(d)
        } catch (ex: ParseException) {
            errorReporter.reportNonFatal(ex)
        }

        return resultdisplay
    }

    /**
     * Extracts the two-digit minute in the same way, giving "30" for the example time; a parse
     * failure returns the input text.
     */
    fun getFormatMin(date: String): String {
        var resultdisplay = date
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val sdfdisplay = SimpleDateFormat("mm", Locale.ROOT)
            val d: Date = sdf.parse(date)
            println("Min Display: " + sdfdisplay.format(d))
            resultdisplay = "" + sdfdisplay.format(d)
        } catch (ex: ParseException) {
            errorReporter.reportNonFatal(ex)
        }

        return resultdisplay
    }

    /**
     * Cuts a timestamp formatted with the offset pattern down to its "yyyy-MM-dd" date; on a parse
     * failure the full input is returned and would end up in the request time.
     */
    private fun getFormatDateTimeTo24Hrs(date: String): String {
        var resultdisplay = date
        try {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                Locale.ROOT
            )
            val sdfdisplay = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val d: Date = sdf.parse(date)
            println("Date Display: " + sdfdisplay.format(d))
            resultdisplay = "" + sdfdisplay.format(d)
        } catch (ex: ParseException) {
            errorReporter.reportNonFatal(ex)
        }

        return resultdisplay
    }

    /**
     * Posts a new schedule with the bearer token from shared preferences, then on success sets the
     * local alarm with the server's time and numericId.
     */
    private fun setReminders(jobj: JsonObject) {
        var header = "Bearer " + sharedPreferencesWrapper.getString(
            "ACCESS_TOKEN"
        )
        val call = serviceClient.setreminders(
            header,
            "application/json",
            jobj
        )

        retrofitResponse.getWebServiceResponse(call,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonObject: JSONObject, respCode: Int) {
                    // Hour and minute come from the time in the reply, not from the pickers, so
                    // the local alarm matches what the server stored.
                    if (respCode == 200) {
                        var h = getFormatHour(jsonObject.optString("time")).toInt()
                        var mn = getFormatMin(jsonObject.optString("time")).toInt()

                        // clickstatus is read when the reply arrives, so a frequency change made
                        // while the request is pending changes which alarm is set.
                        if (clickstatus == "1") {
                            NotificationScheduler.setReminderDaily(
                                context, AlarmReceiver::class.java, h, mn,
                                jsonObject.getJSONObject("affirmation").optString("name"),
                                jsonObject.optString("numericId")
                            )
                        }
                        if (clickstatus == "2") {
                            NotificationScheduler.setReminderWeekly(
                                context, AlarmReceiver::class.java, h, mn,
                                jsonObject.getJSONObject("affirmation").optString("name"),
                                jsonObject.optString("numericId"),
                                jsonObject.optString("dayOfWeek")
                            )
                        }
                        if (clickstatus == "3") {
                            NotificationScheduler.setRemindermonthly(
                                context, AlarmReceiver::class.java, h, mn,
                                jsonObject.getJSONObject("affirmation").optString("name"),
                                jsonObject.optString("numericId"),
                                jsonObject.optString("dayOfMonth")
                            )
                        }
                        // Pops back to the previous screen only while the fragment still has a
                        // fragment manager, since the reply can arrive after it is detached.
                        if (null != fragmentManager)
                            requireFragmentManager().popBackStack()
                    } else {
                        errorReporter.reportNonFatal(IllegalStateException("Set reminders failed, code: $respCode, jsonResponse: $jsonObject"))
                        // If the fragment has lost its context the callback returns without a
                        // toast; otherwise the first entry of the reply's "errors" array is shown.
                        Toast.makeText(
                            context ?: return,
                            "" + jsonObject.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }
            }
        )
    }

    /**
     * Same flow as setReminders but sends editid so the server updates the existing schedule; the
     * returned numericId is used for the alarm.
     */
    private fun editReminders(jobj: JsonObject) {
        var header = "Bearer " + sharedPreferencesWrapper.getString(
            "ACCESS_TOKEN"
        )
        val call = serviceClient.editreminders(
            header,
            "application/json",
            jobj,
            editid
        )

        retrofitResponse.getWebServiceResponse(call,
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonObject: JSONObject, respCode: Int) {
                    if (respCode == 200) {
                        var h = getFormatHour(jsonObject.optString("time")).toInt()
                        var mn = getFormatMin(jsonObject.optString("time")).toInt()

                        if (clickstatus == "1") {
                            NotificationScheduler.setReminderDaily(
                                context, AlarmReceiver::class.java, h, mn,
                                jsonObject.getJSONObject("affirmation").optString("name"),
                                jsonObject.optString("numericId")
                            )
                        }
                        if (clickstatus == "2") {
                            NotificationScheduler.setReminderWeekly(
                                context, AlarmReceiver::class.java, h, mn,
                                jsonObject.getJSONObject("affirmation").optString("name"),
                                jsonObject.optString("numericId"),
                                jsonObject.optString("dayOfWeek")
                            )
                        }
                        if (clickstatus == "3") {
                            NotificationScheduler.setRemindermonthly(
                                context, AlarmReceiver::class.java, h, mn,
                                jsonObject.getJSONObject("affirmation").optString("name"),
                                jsonObject.optString("numericId"),
                                jsonObject.optString("dayOfMonth")
                            )
                        }
                        if (null != fragmentManager)
                            requireFragmentManager().popBackStack()
                    } else {
                        errorReporter.reportNonFatal(IllegalStateException("Edit reminders failed, code: $respCode, jsonResponse: $jsonObject"))
                        Toast.makeText(
                            context ?: return,
                            "" + jsonObject.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }
            }
        )
    }

    /**
     * Picks a uniformly random time of day between 08:00:00 and 20:00:00 today and keeps its hour
     * and minute as the divine timing.
     */
    private fun callRandomTime() {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        val sdfhour = SimpleDateFormat("HH", Locale.ROOT)
        val sdfmin = SimpleDateFormat("mm", Locale.ROOT)
        val date = sdf.format(Date())
        val startTimeStamp = Timestamp.valueOf(date + " 08:00:00")
        val startTime = startTimeStamp.time
        val endTimeStamp = Timestamp.valueOf(date + " 20:00:00")
        val endTime = endTimeStamp.time
        // The span is 12 hours plus 1 ms, 43,200,001 ms, so the end instant can be chosen; a
        // random fraction of 0.5 adds 21,600,000 ms to 08:00 and gives "14" and "00".
        val delta = endTime - startTime + 1
        val randomTimeStamp: Timestamp = Timestamp(startTime + (Math.random() * delta).toLong())

        divineHour = sdfhour.format(randomTimeStamp)
        divineMinute = sdfmin.format(randomTimeStamp)

    }


}
