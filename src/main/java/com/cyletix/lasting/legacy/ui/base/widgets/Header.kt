/*
 * Builds a screen header from child views that it finds by id once inflation finishes. It wires
 * the back button to the activity's back handling and the close button to finishing the activity.
 * On API 28+ it grows its own height by the display cutout's top inset, then applies the dark
 * theme. Public setters then change titles, colors, progress, buttons, elevation and opacity. Most
 * of them skip a child that was not found, since every child reference is nullable and reached
 * through ?. calls. resetToDefaultState chains these setters into one fixed state.
 */
package com.cyletix.lasting.legacy.ui.base.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.cyletix.lasting.R
import timber.log.Timber

/**
 * Header that shows up at the top of some views.  It holds up to three titles, a progress bar,
 * a back button and a close button.
 */
class Header(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  private var titleTextView: TextView? = null
  private var secondaryTextView: TextView? = null
  private var tertiaryTextView: TextView? = null

  /**
   * Holds the background whose color, elevation and alpha the theme, elevation and opacity methods
   * change.
   */
  private var headerContainer: ConstraintLayout? = null

  private var backButton: AppCompatImageView? = null
  private var closeButton: TextView? = null

  private var progressView: View? = null
  private var progressIncompleteView: View? = null
  private var progressContainer: LinearLayout? = null

  override fun onFinishInflate() {
    super.onFinishInflate()

    headerContainer = findViewById(R.id.header_container)

    titleTextView = findViewById(R.id.header_text_1)
    secondaryTextView = findViewById(R.id.header_text_2)
    tertiaryTextView = findViewById(R.id.header_text_3)

    // Background, Progress Bar, Close Button and Back Button Set Up:
    progressContainer = findViewById(R.id.progress_container)
    // The two progress views split progressContainer by layout weight; setProgress gives them
    // progress and 1 - progress.
    progressView = findViewById(R.id.progress)
    progressIncompleteView = findViewById(R.id.progress_incomplete)

    backButton = findViewById(R.id.back_button)
    // Acts only when the view's context is an Activity; in any other context the click does
    // nothing.
    backButton?.setOnClickListener {
      if (context is Activity) {
        (context as Activity).onBackPressed()
      }
    }
    closeButton = findViewById(R.id.close_button)
    closeButton?.setOnClickListener {
      if (context is Activity) {
        (context as Activity).finish()
      }
    }
    // Hide the close button by default.
    closeButton?.visibility = INVISIBLE

    // Set up layout for notch in P+.
    if (Build.VERSION.SDK_INT >= 28) {
      // The inset is only read if the decor view already has root window insets; otherwise the
      // height stays as inflated. For example, a height of 150 px with a 90 px safe top inset
      // becomes 240 px.
      if (context is Activity) {
        (context as Activity).window.decorView.rootWindowInsets?.displayCutout?.let { displayCutout ->
          val notchHeight = displayCutout.safeInsetTop
          (layoutParams as ViewGroup.MarginLayoutParams).height += notchHeight
        }
      }
    }

    // Reset the UI to the default state.
    setDarkHeaderTheme()
  }

  /**
   * Only the background changes, so text and icon colors stay as the last theme left them.
   */
  fun setTransparentHeaderTheme() {
    headerContainer?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
  }

  fun setLightHeaderTheme() {
    headerContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

    // All recoloring below sits inside this let, so if the arrow drawable cannot be loaded, no
    // color changes except the background.
    val buttonDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_back_arrow_white)?.let {
      DrawableCompat.wrap(it)
    }
    buttonDrawable?.let {
      DrawableCompat.setTint(it, Color.BLACK)
      backButton?.setImageDrawable(it)
      // SRC_IN recolors every non-null compound drawable, such as the X icon, to the text color
      // while keeping its shape.
      for (drawable in closeButton?.compoundDrawables ?: arrayOf()) {
        drawable?.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(closeButton!!.context, R.color.black_text),
                PorterDuff.Mode.SRC_IN))
      }
      closeButton?.setTextColor(ContextCompat.getColor(context, R.color.black_text))
      titleTextView?.setTextColor(ContextCompat.getColor(context, R.color.black_text))
      secondaryTextView?.setTextColor(ContextCompat.getColor(context, R.color.black_text))
      tertiaryTextView?.setTextColor(ContextCompat.getColor(context, R.color.black_text))
    }
  }

  fun setDarkHeaderTheme() {
    headerContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
    val buttonDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.ic_back_arrow_white)!!)
    DrawableCompat.setTint(buttonDrawable, Color.WHITE)
    backButton?.setImageDrawable(buttonDrawable)
    // compoundDrawables has four slots; empty slots are null and skipped.
    for (drawable in closeButton?.compoundDrawables ?: arrayOf()) {
      drawable?.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(closeButton!!.context, R.color.white),
              PorterDuff.Mode.SRC_IN))
    }
    closeButton?.setTextColor(ContextCompat.getColor(context, R.color.white))
    titleTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
    secondaryTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
    tertiaryTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
  }

  /**
   * With progress 0.25 the filled part gets weight 0.25 and the rest 0.75, so it spans a quarter
   * of the container. Reassigning layoutParams makes the new weight take effect.
   */
  fun setProgress(progress: Float) {
    (progressView?.layoutParams as LinearLayout.LayoutParams).apply {
      weight = progress
      progressView?.layoutParams = this
    }
    (progressIncompleteView?.layoutParams as LinearLayout.LayoutParams).apply {
      weight = 1 - progress
      progressIncompleteView?.layoutParams = this
    }
    progressContainer?.visibility = VISIBLE
    progressView?.visibility = VISIBLE
    progressIncompleteView?.visibility = VISIBLE
  }

  /**
   * The container is GONE so it takes no space; its children are left INVISIBLE, and setProgress
   * makes all three visible again.
   */
  fun hideProgressBar() {
    progressContainer?.visibility = GONE
    progressView?.visibility = INVISIBLE
    progressIncompleteView?.visibility = INVISIBLE
  }

  /**
   * INVISIBLE keeps the button's space, so the titles do not shift.
   */
  fun hideBackButton() {
    backButton?.visibility = View.INVISIBLE
  }

  fun showBackButton() {
    // Always tints the arrow white, even after setLightHeaderTheme tinted it black.
    val buttonDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_back_arrow_white)?.let {
      DrawableCompat.wrap(it)
    }
    buttonDrawable?.let {
      DrawableCompat.setTint(it, Color.WHITE)
      backButton?.setImageDrawable(it)
      backButton?.visibility = View.VISIBLE
    }
  }

  /**
   * Only the primary title's alpha changes; the other titles keep theirs.
   */
  fun setTitleOpacity(opacity: Float) {
    titleTextView?.alpha = opacity
  }

  /**
   * Any exception, including a missing container, is logged through Timber rather than thrown.
   */
  fun setHeaderElevation(dp: Float) {
    try {
      ViewCompat.setElevation(headerContainer!!, dp)
    } catch (exception: Exception) {
      Timber.w(exception)
    }
  }

  /**
   * Null hides the view with GONE so it frees its space; an empty string keeps it visible but
   * blank.
   */
  fun setTitle(title: String?) {
    titleTextView?.visibility = if (title == null) View.GONE else View.VISIBLE
    titleTextView?.text = title ?: ""
  }

  fun setSecondaryTitle(title: String?) {
    secondaryTextView?.visibility = if (title == null) View.GONE else View.VISIBLE
    secondaryTextView?.text = title ?: ""
  }

  fun setTertiaryTitle(title: String?) {
    tertiaryTextView?.visibility = if (title == null) View.GONE else View.VISIBLE
    tertiaryTextView?.text = title ?: ""
  }

  /**
   * The listener is cleared, so showCloseButton must attach one again, which its default does.
   */
  fun hideCloseButton() {
    closeButton?.visibility = INVISIBLE
    closeButton?.setOnClickListener(null)
  }

  /**
   * JvmOverloads gives Java callers a no-argument overload that uses the default finishing
   * listener. Passing null keeps whatever listener is already set.
   */
  @JvmOverloads
  fun showCloseButton(
          listener: OnClickListener? = OnClickListener {
            if (context is Activity) {
              (context as Activity).finish()
            }
          }
  ) {
    closeButton?.visibility = VISIBLE
    // Re-applies the current text so the X icon appears when the text is empty and is removed
    // otherwise.
    setCloseButtonText(if (closeButton!!.text == null) "" else closeButton?.text.toString())
    if (listener != null) {
      closeButton?.setOnClickListener(listener)
    }
  }

  /**
   * Programmatically sets text to the close button.
   *
   * If text is null or length 0, add a X icon instead.
   * If text is not null and non-zero length, remove the X icon.
   */
  fun setCloseButtonText(text: String?) {
    closeButton?.text = text
    if (text.isNullOrEmpty()) {
      // The X icon is tinted white whatever theme is active; a later theme call recolors it.
      closeButton?.setCompoundDrawablesWithIntrinsicBounds(
                      ContextCompat.getDrawable(context, R.drawable.ic_close_white_small), null,
                      null, null)
      for (drawable in closeButton?.compoundDrawables ?: arrayOf()) {
        drawable?.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.white),
                PorterDuff.Mode.SRC_IN)
      }
    } else {
      closeButton?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
  }

  /**
   * The ints are drawable resource ids for each side; 0 leaves that side without a drawable.
   */
  fun setCompoundDrawableForSecondaryTitle(left: Int, top: Int, right: Int, bottom: Int) {
    secondaryTextView?.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
  }

  fun setCompoundDrawableForTertiaryTitle(left: Int, top: Int, right: Int, bottom: Int) {
    tertiaryTextView?.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
  }

  /**
   * Replaces the onBackPressed listener set up in onFinishInflate; null removes click handling.
   */
  fun setBackButtonListener(listener: OnClickListener?) {
    backButton?.setOnClickListener(listener)
  }

  /**
   * Resets the header to the default state which is header on the screen but displays nothing.
   * - Removes titles
   * - Shows the close button and removes the back button.
   * - Hides the progress bar.
   * - Sets the background to the default base color.
   * - Removes elevation from the header.
   * - Sets opacity on the title to the fully opaque state (1.0f).
   */
  fun resetToDefaultState() {
    setTitle(null)
    setSecondaryTitle(null)
    setTertiaryTitle(null)
    // Clearing the text first makes showCloseButton add the X icon. setDarkHeaderTheme runs last
    // so the icon and all texts end up white on black.
    setCloseButtonText("")
    hideBackButton()
    showCloseButton()
    hideProgressBar()
    setHeaderElevation(0f)
    setTitleOpacity(1f)
    setDarkHeaderTheme()
  }

  /**
   * Sets the opacity of the header from a percentage.
   *
   * @param opacityPercentage - An int 0 - 100 (inclusive).
   */
  fun setHeaderOpacityPercentage(opacityPercentage: Int) {
    // For example, 50 gives 255 * 0.5 = 127.5, truncated to 127; 100 gives 255 and 0 gives 0.
    val opacityInt = 255 * (opacityPercentage / 100.0f)
    headerContainer?.background?.alpha = opacityInt.toInt()
  }
}
