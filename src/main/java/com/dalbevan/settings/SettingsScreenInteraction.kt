/*
 * Lists what a settings row can trigger: seven stateless singleton button events, plus a reminder
 * click that carries that reminder's JSON object to the handler.
 */
package com.dalbevan.settings

import org.json.JSONObject

sealed class SettingsScreenInteraction {
    object ShareButtonClicked : SettingsScreenInteraction()
    object PrivacyPolicyButtonClicked : SettingsScreenInteraction()
    object TermsButtonClicked : SettingsScreenInteraction()
    object NeedHelpButtonClicked : SettingsScreenInteraction()
    object LogoutButtonClicked : SettingsScreenInteraction()
    object AccountInfoButtonClicked : SettingsScreenInteraction()
    object ManageSubscriptionButtonClicked : SettingsScreenInteraction()
    data class ReminderItemClicked(val reminderJsonObject: JSONObject) : SettingsScreenInteraction()
}
