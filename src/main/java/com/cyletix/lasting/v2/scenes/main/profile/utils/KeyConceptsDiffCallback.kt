/*
 * Matches key concept rows by concept id across list updates.
 */
package com.cyletix.lasting.v2.scenes.main.profile.utils

import androidx.recyclerview.widget.DiffUtil
import com.cyletix.lasting.v2.scenes.main.profile.cells.KeyConceptCell

class KeyConceptsDiffCallback : DiffUtil.ItemCallback<KeyConceptCell>() {
    override fun areItemsTheSame(oldItem: KeyConceptCell, newItem: KeyConceptCell): Boolean =
        oldItem.keyConcept.id == newItem.keyConcept.id

    /**
     * KeyConceptCell is a data class, so this compares the wrapped KeyConcept.
     */
    override fun areContentsTheSame(oldItem: KeyConceptCell, newItem: KeyConceptCell): Boolean =
        oldItem == newItem
}
