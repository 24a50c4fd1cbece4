/*
 * Renders SettingsItem lists as header, reminder or button rows. getItemViewType maps each subtype
 * to a type number, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the
 * item to that holder's subtype, so all three mappings must agree. Reminder and button clicks go
 * through onItemClickedAction.
 */
package com.dalbevan.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

private const val HEADER_TYPE = 0

private const val REMINDER_TYPE = 1

private const val SETTING_TYPE = 2

class SettingsAdapter : ListAdapter<SettingsItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Read at click time rather than when holders are built, so it can be set after rows exist;
     * while null, clicks do nothing.
     */
    var onItemClickedAction: ((SettingsScreenInteraction) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        HEADER_TYPE -> {
            HeaderViewHolder.create(parent)
        }
        REMINDER_TYPE -> {
            ReminderViewHolder.create(parent) { interaction ->
                onItemClickedAction?.invoke(interaction)
            }
        }
        SETTING_TYPE -> {
            ButtonViewHolder.create(parent) { interaction ->
                onItemClickedAction?.invoke(interaction)
            }
        }
        else -> error("viewType: $viewType not handled")
    }

    /**
     * A Reminder at position 3 yields 1, so onCreateViewHolder makes a ReminderViewHolder for it.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SettingsItem.Header -> HEADER_TYPE
        is SettingsItem.Reminder -> REMINDER_TYPE
        is SettingsItem.Button -> SETTING_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(item as SettingsItem.Header)
            }
            is ReminderViewHolder -> {
                holder.bind(item as SettingsItem.Reminder)
            }
            is ButtonViewHolder -> {
                holder.bind(item as SettingsItem.Button)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<SettingsItem>() {
        /**
         * Headers and buttons match by label resource and reminders by title; items of different
         * subtypes never match.
         */
        override fun areItemsTheSame(
            oldItem: SettingsItem,
            newItem: SettingsItem,
        ): Boolean = when (oldItem) {
            is SettingsItem.Header -> {
                newItem is SettingsItem.Header && oldItem.textResId == newItem.textResId
            }
            is SettingsItem.Button -> {
                newItem is SettingsItem.Button && oldItem.textResId == newItem.textResId
            }
            is SettingsItem.Reminder -> {
                newItem is SettingsItem.Reminder && oldItem.title == newItem.title
            }
        }

        override fun areContentsTheSame(
            oldItem: SettingsItem,
            newItem: SettingsItem,
        ): Boolean = oldItem == newItem
    }
}
