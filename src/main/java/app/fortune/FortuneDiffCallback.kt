/*
 * Tells DiffUtil to match fortune items by full equality, so any field change shows as one removal
 * plus one insertion.
 */
package app.fortune

import androidx.recyclerview.widget.DiffUtil

class FortuneDiffCallback : DiffUtil.ItemCallback<FortuneItem>() {
    override fun areItemsTheSame(oldItem: FortuneItem, newItem: FortuneItem): Boolean {
        return (oldItem == newItem)
    }

    override fun areContentsTheSame(oldItem: FortuneItem, newItem: FortuneItem): Boolean {
        return true
    }
}
