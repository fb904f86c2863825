package com.cyletix.lasting.legacy.ui.program

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.cyletix.lasting.R

/**
 * Shown in place of a list that could not load: a no-connection message with a refresh button.
 */
class NoInternetCell(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val refreshButton: Button

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.no_internet_cell, this, true)
        refreshButton = findViewById(R.id.refresh_button)
    }

    fun setRefreshButtonClickListener(listener: View.OnClickListener) {
        refreshButton.setOnClickListener(listener)
    }
}
