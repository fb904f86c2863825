/*
 * Custom header view that inflates its layout into itself and, on bind, applies a HeaderCell: a
 * bold title when asked for, and back and close click handlers. When the cell supplies no handler,
 * either button falls back to the host Activity's back action.
 */
package com.cyletix.lasting.v2.components

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import com.cyletix.lasting.common.base.BaseLinearLayout
import com.cyletix.lasting.databinding.HeaderNewBinding
import com.cyletix.lasting.v2.common.cells.HeaderCell

class HeaderLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
	defStyleRes: Int = 0
) : BaseLinearLayout<HeaderCell, HeaderNewBinding>(
	context,
	attrs,
	defStyle,
	defStyleRes
) {

	init {
		// With attachToRoot set to true, the inflated header becomes a child of this view;
		// mBinding must be assigned here, before any bind call uses it.
		val binding = HeaderNewBinding.inflate(LayoutInflater.from(context), this, true)
		mBinding = binding
	}

	override fun bind(cell: HeaderCell) {
		super.bind(cell)
		// When boldTitle is false the typeface is left as it already is.
		if (cell.boldTitle) {
			mBinding.primaryTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
		}

		// The fallback only works if the view's context is itself an Activity; under any other
		// context the click does nothing.
		if (cell.backListener == null) {
			mBinding.backButton.setOnClickListener {
				if (context is Activity) (context as Activity).onBackPressed()
			}
		} else {
			mBinding.backButton.setOnClickListener(cell.backListener)
		}
		if (cell.closeListener == null) {
			mBinding.closeButton.setOnClickListener {
				if (context is Activity) (context as Activity).onBackPressed()
			}
		} else {
			mBinding.closeButton.setOnClickListener(cell.closeListener)
		}
	}
}
