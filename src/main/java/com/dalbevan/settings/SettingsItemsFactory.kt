/*
 * Builds the ordered list of settings rows: an account section, then a reminders section only when
 * reminders exist, then a settings section of buttons. Reminders come from the caller's list or,
 * when none is passed, from a JSON string in shared preferences. Each reminder object becomes a
 * row whose title is its affirmation name and whose subtitle is built from its frequency and time.
 * Time parse failures are reported as non-fatal, and the raw string is shown instead.
 */
package com.dalbevan.settings

import com.dalbevan.R
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.utils.SharedPreferencesWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

class SettingsItemsFactory @Inject constructor(
    private val errorReporter: ErrorReporter,
    private val sharedPreferencesWrapper: SharedPreferencesWrapper,
) {
    /**
     * The order is fixed: account rows, reminders, then settings buttons. Passing null (the
     * default) reads reminders from prefs, while passing an empty list skips both prefs and the
     * reminders section.
     */
    fun buildSettingsItems(loadedReminders: List<JSONObject>? = null): List<SettingsItem> =
        mutableListOf<SettingsItem>().apply {
            addAccountGroup(this)
            addRemindersGroupIfNecessary(this, loadedReminders)
            addSettingsGroup(this)
        }

    private fun addRemindersGroupIfNecessary(items: MutableList<SettingsItem>, loadedReminders: List<JSONObject>?){
        // use the given reminders, otherwise fall back to the ones stored in shared prefs
        val reminders = loadedReminders ?: readReminderItemsFromPrefs()
        // With no reminders, nothing is added, not even the header, so the section vanishes.
        if(reminders.isNotEmpty()){
            items.add(SettingsItem.Header(R.string.settings_screen_header_reminders))
            // Reminder rows keep the order of the input list.
            items.addAll(reminders.map(::toReminderItem))
        }
    }

    private fun toReminderItem(reminderJson: JSONObject): SettingsItem.Reminder {
        // getJSONObject throws if "affirmation" is missing or not an object, which aborts the
        // whole build; a missing "name" gives an empty title.
        val title = reminderJson.getJSONObject("affirmation").optString("name")
        val subtitle = formatReminderSubtitle(reminderJson)
        // The full JSON object rides on the interaction, so the click handler sees every field,
        // not just the shown text.
        val interaction = SettingsScreenInteraction.ReminderItemClicked(reminderJson)
        return SettingsItem.Reminder(title, subtitle, interaction)
    }

    /**
     * Chooses the text by frequency. For example, weekly with dayOfWeek "mon" and time ending
     * T09:00:00.000Z gives "MON, 09:00:00", and monthly with dayOfMonth "15" gives "Day 15, …". An
     * unknown or missing frequency gives an empty subtitle.
     */
    private fun formatReminderSubtitle(reminderJson: JSONObject): String =
        when (reminderJson.optString("frequency")) {
            "daily" -> "Every Day, ${getFormatTime(reminderJson.optString("time"))}"
            "weekly" -> "${reminderJson.optString("dayOfWeek").uppercase(Locale.ROOT)}, ${getFormatTime(reminderJson.optString("time"))}"
            "monthly" -> "Day ${reminderJson.optString("dayOfMonth").uppercase(Locale.ROOT)}, ${getFormatTime(reminderJson.optString("time"))}"
            else -> ""  // just a fall back
        }

    /**
     * Both formatters use the default time zone and match 'Z' as a literal, so the clock digits
     * pass through unchanged. Any failure, including an empty time, is reported and the input is
     * returned as is.
     */
    private fun getFormatTime(dateTime: String) =
        try {
            // Created on each call, because SimpleDateFormat holds mutable parse state.
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
            val extractedTime: Date = serverFormat.parse(dateTime)
                ?: throw IllegalStateException("Parsed Time was null, source: $dateTime")
            timeFormat.format(extractedTime)
        } catch (e: Exception){
            errorReporter.reportNonFatal(e)
            dateTime
        }

    /**
     * Reminders are stored in shared prefs as an object whose "jsonResponse" array holds
     * reminder objects with "affirmation" (with "name"), "frequency", "time",
     * "dayOfWeek" and "dayOfMonth".
     */
    private fun readReminderItemsFromPrefs(): List<JSONObject> =
        JSONObject(sharedPreferencesWrapper.getString("REMINDER"))
            .getJSONArray("jsonResponse")
            .let { reminderArray ->
                mutableListOf<JSONObject>().apply {
                    // Copies the JSONArray into a list by index; an element that is not an object
                    // makes getJSONObject throw.
                    repeat(reminderArray.length()) { i ->
                        this@apply.add(reminderArray.getJSONObject(i))
                    }
                }
            }


    // section header: SETTINGS
    private fun addSettingsGroup(items: MutableList<SettingsItem>) {
        // Buttons appear in this order: share, privacy policy, terms, help, logout, each mapped to
        // its singleton interaction.
        items.apply {
            add(SettingsItem.Header(R.string.settings_screen_header_settings))
            add(
                SettingsItem.Button(
                    R.string.settings_screen_share_button,
                    SettingsScreenInteraction.ShareButtonClicked
                )
            )
            add(
                SettingsItem.Button(
                    R.string.settings_screen_privacy_policy_button,
                    SettingsScreenInteraction.PrivacyPolicyButtonClicked
                )
            )
            add(
                SettingsItem.Button(
                    R.string.settings_screen_terms_button,
                    SettingsScreenInteraction.TermsButtonClicked
                )
            )
            add(
                SettingsItem.Button(
                    R.string.settings_screen_need_help_button,
                    SettingsScreenInteraction.NeedHelpButtonClicked
                )
            )
            add(
                SettingsItem.Button(
                    R.string.settings_screen_logout_button,
                    SettingsScreenInteraction.LogoutButtonClicked
                )
            )
        }
    }

    // section header: ACCOUNT
    private fun addAccountGroup(items: MutableList<SettingsItem>) {
        // Always first in the list: the account header plus account info and subscription buttons.
        items.apply {
            add(SettingsItem.Header(R.string.settings_screen_header_account))
            add(
                SettingsItem.Button(
                    R.string.settings_screen_account_info_button,
                    SettingsScreenInteraction.AccountInfoButtonClicked
                )
            )
            add(
                SettingsItem.Button(
                    R.string.settings_screen_manage_subscription_button,
                    SettingsScreenInteraction.ManageSubscriptionButtonClicked
                )
            )
        }
    }
}
