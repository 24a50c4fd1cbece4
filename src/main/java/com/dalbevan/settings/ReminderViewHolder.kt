/*
 * Shows a reminder row with a title and a subtitle: create inflates the layout unattached to its
 * parent, and bind fills both texts and wires a click listener that forwards the item's
 * interaction to the action callback.
 */
package com.dalbevan.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.databinding.ItemSettingsReminderBinding

class ReminderViewHolder(
    private val binding: ItemSettingsReminderBinding,
    private val action: (SettingsScreenInteraction) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SettingsItem.Reminder) {
        binding.apply {
            this.title.setText(item.title)
            this.subtitle.setText(item.subtitle)
            // Replaced on each bind, so after recycling a click reports the newly bound reminder's
            // interaction.
            this.root.setOnClickListener {
                action(item.onClickInteraction)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            action: (SettingsScreenInteraction) -> Unit,
        ): ReminderViewHolder = ReminderViewHolder(
            ItemSettingsReminderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            action
        )
    }
}
