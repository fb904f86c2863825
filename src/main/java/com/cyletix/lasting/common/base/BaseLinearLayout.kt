/*
 * Vertical LinearLayout base that holds a data binding and pushes a cell value into it through
 * bind; @JvmOverloads provides the constructors used when inflating from XML.
 */
package com.cyletix.lasting.common.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding

open class BaseLinearLayout<T, DB : ViewDataBinding> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    init {
        orientation = VERTICAL
    }

    /**
     * Has to be assigned by a subclass before bind runs.
     */
    lateinit var mBinding: DB

    open fun bind(cell: T) {
        // Binds the cell to the layout's data variable
        mBinding.setVariable(4, cell)
        mBinding.executePendingBindings()
    }
}
