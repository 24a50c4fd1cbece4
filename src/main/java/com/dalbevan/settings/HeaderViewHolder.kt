/*
 * Shows a settings section header: create inflates the header layout without attaching it to the
 * parent, and bind only sets its text from the item's string resource, with no click handling.
 */
package com.dalbevan.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.databinding.ItemSettingsHeaderBinding

class HeaderViewHolder(
    private val binding: ItemSettingsHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SettingsItem.Header) {
        binding.apply {
            this.header.setText(item.textResId)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ): HeaderViewHolder = HeaderViewHolder(
            ItemSettingsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }
}
