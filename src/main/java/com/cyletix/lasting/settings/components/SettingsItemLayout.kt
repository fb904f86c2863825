/*
 * Inflates the settings row binding into this linear layout when it is constructed, and declares
 * the listener that receives the row's type on a tap.
 */
package com.cyletix.lasting.settings.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellSettingsItemBinding
import com.cyletix.lasting.settings.cells.SettingsItemCell
import com.cyletix.lasting.settings.cells.SettingsType

/** One settings row; a tap reports the row's type to the cell's listener. */
class SettingsItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<SettingsItemCell, CellSettingsItemBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        mBinding = CellSettingsItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    interface OnSettingsItemListener {
        /**
         * The type is nullable, so an implementer must handle a row that carries no type.
         */
        fun onSettingsItemClicked(type: SettingsType?)
    }
}
