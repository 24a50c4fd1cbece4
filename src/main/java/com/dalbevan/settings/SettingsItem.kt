/*
 * Models the settings list rows: section headers, reminder rows and buttons, the last two carrying
 * the interaction fired on click.
 */
package com.dalbevan.settings

sealed class SettingsItem {
    data class Header(val textResId: Int) : SettingsItem()
    data class Reminder(val title: String, val subtitle: String, val onClickInteraction: SettingsScreenInteraction) : SettingsItem()
    data class Button(val textResId: Int, val onClickInteraction: SettingsScreenInteraction) : SettingsItem()
}
