/*
 * Shows one settings button row: create inflates the row unattached to its parent, and bind sets
 * the label and a click listener that forwards the item's interaction to the action callback.
 */
package com.dalbevan.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.databinding.ItemSettingsButtonBinding

class ButtonViewHolder(
    private val binding: ItemSettingsButtonBinding,
    private val action: (SettingsScreenInteraction) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SettingsItem.Button) {
        binding.apply {
            this.label.setText(item.textResId)
            // Set again on every bind, so a recycled holder reports the interaction of its current
            // item, not an earlier one.
            this.root.setOnClickListener {
                action(item.onClickInteraction)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            action: (SettingsScreenInteraction) -> Unit,
        ): ButtonViewHolder = ButtonViewHolder(
            ItemSettingsButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            action
        )
    }
}
