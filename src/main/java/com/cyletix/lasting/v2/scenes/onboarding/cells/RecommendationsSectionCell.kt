/*
 * Groups a section's recommendation cells; the var list can be reassigned as a whole.
 */
package com.cyletix.lasting.v2.scenes.onboarding.cells

data class RecommendationsSectionCell (
    var recommendations: List<RecommendationCell>
)
