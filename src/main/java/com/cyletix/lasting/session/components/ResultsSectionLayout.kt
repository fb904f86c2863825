/*
 * Inflates the results section binding, which holds an image, a title and a description, into this
 * linear layout when it is constructed.
 */
package com.cyletix.lasting.session.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.CellResultsSectionBinding
import com.cyletix.lasting.session.cells.ResultsSectionCell

/** A results card section: image, title and description. */
class ResultsSectionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): BaseLinearLayout<ResultsSectionCell, CellResultsSectionBinding>(context, attrs, defStyle, defStyleRes) {
    init {
        // With attachToRoot set to true, the section's views become children of this layout as
        // soon as it is built.
        mBinding = CellResultsSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
