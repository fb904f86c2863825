package com.cyletix.lasting.v2.scenes.main.profile.cells

import com.cyletix.lasting.data.key_concepts.KeyConcept

/**
 * A key concept in the profile's key concept lists.
 */
data class KeyConceptCell(
    val keyConcept: KeyConcept
)
