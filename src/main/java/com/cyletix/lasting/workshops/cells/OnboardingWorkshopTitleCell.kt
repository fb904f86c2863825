/*
 * Holds an onboarding title plus an Android Gravity value for its alignment, which is centered
 * unless one is given.
 */
package com.cyletix.lasting.workshops.cells

import android.view.Gravity

data class OnboardingWorkshopTitleCell(
        val title: String,
        val alignment: Int = Gravity.CENTER
) : BaseWorkshopCell()
