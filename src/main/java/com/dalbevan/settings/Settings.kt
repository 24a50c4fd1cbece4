/*
 * Defines a fixed set of settings entries, each pairing a name with the string resource id used as
 * its label.
 */
package com.dalbevan.settings

import androidx.annotation.StringRes
import com.dalbevan.R

enum class Settings(@StringRes val textResId: Int) {
    Share(R.string.settings_screen_share_button),
    PrivacyPolicy(R.string.settings_screen_privacy_policy_button),
    Terms(R.string.settings_screen_terms_button),
    NeedHelp(R.string.settings_screen_need_help_button),
    Logout(R.string.settings_screen_logout_button),
}
