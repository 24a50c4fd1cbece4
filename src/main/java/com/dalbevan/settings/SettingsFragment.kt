/*
 * Shows the settings list, loads the user's reminders from the server, and turns taps on list
 * items into navigation, dialogs, sharing, logout, or reminder edits and deletions. onViewCreated
 * creates the service client, the response helper and the adapter. It fills the list with the
 * items that have no reminders, sends every adapter click to onInteraction, and then starts
 * fetchReminders. Each request sends the stored access token as a Bearer header. A 200 reply
 * rebuilds the adapter list, and any other code is reported and shown as a toast.
 */
package com.dalbevan.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.dalbevan.activity.ChooseSubscriptionActivity
import com.dalbevan.activity.HomeActivity
import com.dalbevan.activity.RegistrationActivity
import com.dalbevan.alarm.AlarmReceiver
import com.dalbevan.alarm.NotificationScheduler
import com.dalbevan.dailog_fragment.EditReminderDialogFragment
import com.dalbevan.dailog_fragment.NeedHelpDialogFragment
import com.dalbevan.dailog_fragment.PrivacyPolicyDialogFragment
import com.dalbevan.dailog_fragment.TermsAndConditionDialogFragment
import com.dalbevan.databinding.FragmentSettingsBinding
import com.dalbevan.errorReporting.ErrorReporter
import com.dalbevan.fragment.SetReminderFragment
import com.dalbevan.notification.OneSignalFacade
import com.dalbevan.retrofitApi.RetrofitResponse
import com.dalbevan.retrofitApi.RetrofitServiceGenerator
import com.dalbevan.retrofitApi.ServiceClient
import com.dalbevan.settings.account.AccountInfoActivity
import com.dalbevan.utils.SharedPreferencesWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject lateinit var sharedPreferencesWrapper: SharedPreferencesWrapper
    @Inject lateinit var settingsItemsFactory: SettingsItemsFactory
    @Inject lateinit var retrofitServiceGenerator: RetrofitServiceGenerator
    @Inject lateinit var oneSignalFacade: OneSignalFacade
    @Inject lateinit var errorReporter: ErrorReporter

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * This and the next two fields are assigned only in initView, which must run before
     * fetchReminders, deleteReminder or onInteraction touch them.
     */
    private lateinit var retrofitResponse: RetrofitResponse
    private lateinit var serviceClient: ServiceClient
    private lateinit var settingsAdapter: SettingsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        (activity as? HomeActivity)?.showBottomNavigation()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView creates settingsAdapter, serviceClient and retrofitResponse,
        // and both following calls read them, so moving either call above initView would hit an
        // uninitialized lateinit.
        initView()
        initInteractions()

        fetchReminders()
    }

    private fun initView() {
        serviceClient = retrofitServiceGenerator.createService(ServiceClient::class.java)
        retrofitResponse = RetrofitResponse(requireActivity())

        settingsAdapter = SettingsAdapter()

        binding.settingsItems.apply {
            adapter = settingsAdapter
        }

        // This first list holds no reminders; fetchReminders replaces it once the server replies
        // with 200.
        settingsAdapter.submitList(settingsItemsFactory.buildSettingsItems())
    }

    private fun initInteractions() {
        // Every click the adapter reports is sent to onInteraction through this function
        // reference.
        settingsAdapter.onItemClickedAction = ::onInteraction
    }

    private fun onInteraction(interaction: SettingsScreenInteraction) {
        // Each interaction type maps to one handler; only ReminderItemClicked carries data, the
        // reminder's JSON object.
        when (interaction) {
            is SettingsScreenInteraction.ShareButtonClicked -> onShareButtonClicked()
            is SettingsScreenInteraction.PrivacyPolicyButtonClicked -> onPrivacyPolicyButtonClicked()
            is SettingsScreenInteraction.TermsButtonClicked -> onTermsButtonClicked()
            is SettingsScreenInteraction.NeedHelpButtonClicked -> onNeedHelpButtonClicked()
            is SettingsScreenInteraction.LogoutButtonClicked -> onLogoutButtonClicked()
            is SettingsScreenInteraction.AccountInfoButtonClicked -> onAccountInfoButtonClicked()
            is SettingsScreenInteraction.ManageSubscriptionButtonClicked -> onManageSubscriptionButtonClicked()
            is SettingsScreenInteraction.ReminderItemClicked -> onReminderItemClicked(interaction.reminderJsonObject)
        }
    }

    private fun onManageSubscriptionButtonClicked() {
        val intent = Intent(context, ChooseSubscriptionActivity::class.java)
        intent.putExtra("page", "setting")
        startActivity(intent)
    }

    private fun onReminderItemClicked(jsonObject: JSONObject) {
        // The listener set below runs later, when the user picks an option in the dialog; the
        // delete path uses optString, so a missing "_id" or "numericId" is passed on as an empty
        // string instead of throwing.
        val editReminderDialogFragment = EditReminderDialogFragment(requireContext())

        // "2" edits the reminder, any other status deletes it
        editReminderDialogFragment.setOnItemClickListenerdialog { status ->
            when (status) {
                "2" -> {
                    // The nested affirmation object and the whole reminder are stored as JSON
                    // strings under these keys before SetReminderFragment is loaded; getJSONObject
                    // throws JSONException if "affirmation" is absent.
                    sharedPreferencesWrapper.saveString("AFFIRMATION", jsonObject.getJSONObject("affirmation").toString())
                    sharedPreferencesWrapper.saveString("EDITAFFIRMATION", jsonObject.toString())

                    showFragment(SetReminderFragment())
                }
                else -> deleteReminder(jsonObject.optString("_id"),jsonObject.optString("numericId"))
            }
        }

        showDialogFragment(editReminderDialogFragment)
    }

    private fun showFragment(fragment: Fragment) {
        (activity as? HomeActivity)?.let {
            // The fragment is tagged with its simple class name, for example
            // "SetReminderFragment"; if the host is not a HomeActivity, nothing is loaded.
            it.loadFragment(fragment, fragment.javaClass.simpleName)
        }
    }

    private fun onShareButtonClicked() {
        // Any exception from building or starting the share chooser is reported as non-fatal
        // rather than crashing the screen.
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "com.dalbevan")
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.dalbevan&hl=en_IN"
                )
            }

            // Wrapping the send intent in a chooser makes the user pick the receiving app each
            // time.
            startActivity(Intent.createChooser(share, "choose one"))
        } catch (e: Exception) {
            errorReporter.reportNonFatal(e)
        }
    }

    private fun onPrivacyPolicyButtonClicked() {
        val dialogFragment = PrivacyPolicyDialogFragment(requireContext())
        showDialogFragment(dialogFragment)
    }

    private fun onTermsButtonClicked() {
        val dialogFragment = TermsAndConditionDialogFragment(requireContext())
        showDialogFragment(dialogFragment)
    }

    private fun onNeedHelpButtonClicked() {
        val dialogFragment = NeedHelpDialogFragment(requireContext())
        showDialogFragment(dialogFragment)
    }

    private fun onLogoutButtonClicked() {
        // Overwrites the stored access token, so later requests built from it no longer carry the
        // old one; finish() below assumes the host is a HomeActivity.
        sharedPreferencesWrapper.saveString("ACCESS_TOKEN","")
        startActivity(Intent(context, RegistrationActivity::class.java))
        (activity as HomeActivity).finish()

        // finish() only schedules the activity's destruction, so this logout call still runs after
        // it.
        oneSignalFacade.logout()
    }

    private fun onAccountInfoButtonClicked() {
        startActivity(Intent(requireContext(), AccountInfoActivity::class.java))
    }

    private fun showDialogFragment(dialogFragment: DialogFragment) {
        // Uses HomeActivity's fragment manager with the dialog's simple class name as its tag; the
        // cast throws ClassCastException under any other host.
        dialogFragment.show(
            (activity as HomeActivity).supportFragmentManager,
            dialogFragment.javaClass.simpleName
        )
    }

    private fun deleteReminder(_id: String,numericId:String) {
        // The token is read at call time, so a value saved since the fragment opened is used.
        val auth = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        retrofitResponse.getWebServiceResponse(
            serviceClient.delete_reminder(auth,"application/json",_id),
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(jsonResponse: JSONObject, code: Int) {
                    // On success the list is refreshed first, then the local alarm keyed by
                    // numericId is cancelled; the id string passed in decides which scheduled
                    // reminder goes.
                    if (code == 200) {
                        fetchReminders()
                        NotificationScheduler.cancelReminder(context, AlarmReceiver::class.java,numericId)
                    } else {
                        errorReporter.reportNonFatal(
                            IllegalStateException("Delete reminder failed, code: $code, jsonResponse: $jsonResponse")
                        )
                        // context ?: return leaves the callback with no toast once the fragment is
                        // detached; the message shown is the first element of the reply's "errors"
                        // array.
                        Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                        ).show()

                    }
                }
            }
        )
    }

    fun fetchReminders() {
        val auth = "Bearer " + sharedPreferencesWrapper.getString("ACCESS_TOKEN")
        retrofitResponse.getWebServiceResponse(
            serviceClient.getreminders(auth), //Call of the server
            object : RetrofitResponse.DataFetchResult {
                override fun onDataFetchComplete(
                    jsonResponse: JSONObject,
                    code: Int
                ) {
                    if (code == 200) {
                        // The reply is cached under "REMINDER", then read back and parsed, and its
                        // "jsonResponse" array holds the reminder objects.
                        sharedPreferencesWrapper.saveString("REMINDER", jsonResponse.toString())
                        val res = JSONObject(
                            sharedPreferencesWrapper.getString("REMINDER")
                        ).getJSONArray("jsonResponse")

                        val arrayList: ArrayList<JSONObject> = ArrayList()

                        // Copies each array element into the list; for example, an array of 3
                        // reminders gives a list of 3, and an empty array gives an empty list.
                        for (i in 0 until res.length()) {
                            arrayList.add(res.getJSONObject(i))
                        }

                        // submitList replaces the whole adapter list, including the items without
                        // reminders, with what the factory builds from these reminders.
                        settingsAdapter.submitList(settingsItemsFactory.buildSettingsItems(arrayList))
                    }else {
                        errorReporter.reportNonFatal(
                            IllegalStateException("Get reminders failed, code: $code, jsonResponse: $jsonResponse")
                        )
                        // As in deleteReminder, a detached fragment skips the toast; the error was
                        // already reported above regardless.
                        Toast.makeText(
                            context ?: return,
                            "" + jsonResponse.getJSONArray("errors").get(0),
                            Toast.LENGTH_LONG
                        ).show()

                    }
                }
            })
    }
}
