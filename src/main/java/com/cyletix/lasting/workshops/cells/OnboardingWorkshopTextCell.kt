/*
 * Holds one line of onboarding text, which WorkshopAdapter shows with
 * cell_onboarding_workshop_text.
 */
package com.cyletix.lasting.workshops.cells

data class OnboardingWorkshopTextCell(
        val text: String
) : BaseWorkshopCell()
