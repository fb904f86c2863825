/*
 * Shows one quiz page's items as selectable buttons, with an optional free-text answer field, and
 * stores the choices through QuizController before moving to the next page. onCreateView builds
 * one button per item and restores stored selections through checkSelectionAnswers. It also picks
 * and loads a header image and wires the next button differently for single and multiple
 * selection. Taps go through handleButtonSelection, and text goes through the input button's done
 * handler; both update the shared answers and otherAnswers lists, which hasAnswers reads so
 * checkNextButtonState can set canProceed. One global-layout listener tracks keyboard visibility
 * to toggle the save footer; another runs once after the first layout to even out button heights.
 */
package com.cyletix.lasting.session.fragments

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.ReduxLastingApplication
import com.cyletix.lasting.databinding.FragmentSessionQuizSelectionBinding
import com.cyletix.lasting.dialogs.DiscardAnswerDialog
import com.cyletix.lasting.extensions.hideKeyboard
import com.cyletix.lasting.legacy.controllers.DataController
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.lib.GlideApp
import com.cyletix.lasting.legacy.model.Page
import com.cyletix.lasting.legacy.model.QuizItem
import com.cyletix.lasting.legacy.model.Session
import com.cyletix.lasting.legacy.ui.base.widgets.AlertPopup
import com.cyletix.lasting.legacy.ui.session.SessionActivity
import com.cyletix.lasting.legacy.ui.session.SessionBaseFragment
import com.cyletix.lasting.legacy.ui.session.SessionSelectionButton
import com.cyletix.lasting.legacy.ui.session.SessionSelectionTextButton
import com.cyletix.lasting.legacy.util.Util
import com.cyletix.lasting.session.components.SessionSelectionInputButton
import com.cyletix.lasting.utils.AndroidBug5497Workaround
import com.cyletix.lasting.utils.KeyboardUtil
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class SessionQuizSelectionFragment : SessionBaseFragment() {

  private lateinit var binding: FragmentSessionQuizSelectionBinding

  /**
   * Must be set through setSingleSelectionMode before onCreateView, which passes it to the binding
   * and every item button; it is also saved in the instance state, and a saved value wins on
   * recreation.
   */
  private var singleSelectionMode = false
  /**
   * Recomputed only by checkNextButtonState; both next-button subscribers ignore clicks while it
   * is false.
   */
  private var canProceed: Boolean = false
  /**
   * Holds the item buttons plus the input button when other answers are allowed; the deselect
   * loops cast with as?, so only SessionSelectionButton entries are cleared.
   */
  private var buttons = ArrayList<View>()
  private var isKeyboardShowing = false
  /**
   * Selected items in tap order; checkSelectionAnswers seeds it with stored items while the
   * buttons are built.
   */
  var answers = arrayListOf<QuizItem>()
  /**
   * Holds at most one string, because every writer clears it before adding.
   */
  internal var otherAnswers = arrayListOf<String>()
  internal var inputButton: SessionSelectionInputButton? = null
  private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

  /**
   * Lazy, so requireActivity is first called from onResume, when the fragment is attached.
   */
  private val work : AndroidBug5497Workaround by lazy {
    AndroidBug5497Workaround(requireActivity())
  }

  // Stored as a variable so it can be removed later
  private val mResizeListener = object: ViewTreeObserver.OnGlobalLayoutListener {
    // Sets the banner toolbar 32dp shorter than SessionActivity.newHeaderHeight, then equalizes
    // item heights; it removes itself at the end, so this runs after the first layout only.
    override fun onGlobalLayout() {
      (binding.banner.quizCollapsingToolbar.layoutParams as LinearLayout.LayoutParams).also {
        it.height = SessionActivity.newHeaderHeight - Util.convertDPToPixels(32)
      }.also {
        binding.banner.quizCollapsingToolbar.layoutParams = it
      }

      binding.quizItemsContainer.setPadding(0, Util.convertDPToPixels(16), 0, Util.convertDPToPixels(16))

      var maxTextHeight = 0
      // Ends as the tallest itemHeight among SessionSelectionButton and SessionSelectionTextButton
      // children; input buttons are not measured here.
      var adjustedButtonHeight = 0

      val childCount = binding.quizItemsContainer.childCount
      var i = 0
      if (childCount > 0) {
        do {
          val child = binding.quizItemsContainer.getChildAt(i)
          if (child is SessionSelectionButton) {
            val textHeight = child.textHeight
            val itemHeight = child.itemHeight
            if (maxTextHeight == 0 || maxTextHeight < textHeight) {
              maxTextHeight = textHeight
            }
            if (adjustedButtonHeight == 0 || adjustedButtonHeight < itemHeight) {
              adjustedButtonHeight = itemHeight
            }
          } else if (child is SessionSelectionTextButton) {
            val textHeight = child.textHeight
            val itemHeight = child.itemHeight
            if (maxTextHeight == 0 || maxTextHeight < textHeight) {
              maxTextHeight = textHeight
            }
            if (adjustedButtonHeight == 0 || adjustedButtonHeight < itemHeight) {
              adjustedButtonHeight = itemHeight
            }
          }
          ++i
        } while (i < childCount)
      }

      // Heights change only when the shared height is larger: with buttonHeight 180 and a tallest
      // item of 150, every child, the input button included, becomes 180; with a tallest item of
      // 200, nothing changes.
      if (SessionActivity.buttonHeight > adjustedButtonHeight) {
        val childCount = binding.quizItemsContainer.childCount
        var i = 0
        if (childCount > 0) {
          do {
            val child = binding.quizItemsContainer.getChildAt(i)
            if (child is SessionSelectionButton) {
              child.setItemHeight(SessionActivity.buttonHeight)
            } else if (child is SessionSelectionTextButton) {
              child.setItemHeight(SessionActivity.buttonHeight)
            }
            else if(child is SessionSelectionInputButton) {
              child.setItemHeight(SessionActivity.buttonHeight)
            }
            ++i
          } while (i < childCount)
        }
      }

      // Removing the listener keeps this a one-shot pass; otherwise each later layout, including
      // ones caused by setItemHeight, would run it again.
      if (binding.root.viewTreeObserver.isAlive) {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    }
  }

  companion object {
    fun newInstance(): SessionQuizSelectionFragment {
      return SessionQuizSelectionFragment()
    }
  }

  fun setSingleSelectionMode(singleSelectionMode: Boolean) {
    this.singleSelectionMode = singleSelectionMode
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // The key must match the one read in onCreateView.
    outState.putBoolean("singleSelectionMode", singleSelectionMode)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_quiz_selection, container, false)
    val view = binding.root

    savedInstanceState?.apply {
      singleSelectionMode = getBoolean("singleSelectionMode")
    }
    binding.isSingleSelectionMode = singleSelectionMode

    // With no page, no buttons or click handlers are created and neither layout listener is
    // registered.
    page?.let { page ->
      binding.page = page
      // Starts from an empty list so checkSelectionAnswers adds stored items only once per view.
      answers = arrayListOf()

      context?.let {
        binding.banner.headerImage.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.placeholder_grey))
      }

      if (page.quizItems.isNotEmpty()) {
        page.quizItems?.forEach { item ->
          val button = inflater.inflate(R.layout.session_selection_button, binding.quizItemsContainer, false) as SessionSelectionButton
          button.setSingleSelectionMode(singleSelectionMode)
          button.setSelected(checkSelectionAnswers(item.id))
          button.setTitle(item.title)
          button.setSelectionListener {
            // In single mode, a tap while the keyboard is up or a text answer is held first asks
            // to discard the text; only confirming applies the selection.
            if (singleSelectionMode && (isKeyboardShowing || otherAnswers.isNotEmpty())) {
              AlertPopup.showCustomDiscardAnswerDialog(
                requireContext(),
                inputButton?.inputText,
                object : DiscardAnswerDialog.OnDiscardAnswerDialogListener {
                  override fun onDiscard(dialog: android.app.Dialog?) {
                    handleButtonSelection(button, item)
                  }
                }
              )
            } else {
              handleButtonSelection(button, item)
            }
          }

          buttons.add(button)
          binding.quizItemsContainer.addView(button)
        }

        // Added after the item buttons, so the input field comes last in the container.
        if (page.allowOtherAnswer) {
          setupOtherAnswer()
        }

        val session: Session? = DataController.shared().getSession(page.sessionId)
        var formSelectUrl: String? = null
        // Source order is the series' formSelectUrl, then the session background, then the page
        // header; for example, a session whose series is missing and whose backgroundImageURL is
        // null falls back to page.headerImage.
        formSelectUrl =
          if (session != null) {
            val series = DataController.shared().getSeries(session.seriesId)
            if (series != null) {
              series.formSelectUrl
            } else {
              session.backgroundImageURL ?: page.headerImage
            }
          } else {
            page.headerImage
          }

        // Uses the application context, so the load is tied to the application's lifecycle rather
        // than this fragment's.
        GlideApp.with(ReduxLastingApplication.context).load(formSelectUrl).into(binding.banner.headerImage)

        // Item selections are otherwise stored by handleButtonSelection, which also advances when
        // an item is tapped. A text answer replaces any stored item selection.
        if (singleSelectionMode) {
          // throttleFirst accepts one click and drops the rest for 500 ms, so a double tap cannot
          // advance twice.
          binding.nextButtonLayout.nextButton.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
              if (canProceed) {
                if (page.allowOtherAnswer) {
                  // A text answer replaces the stored item selections with an empty list;
                  // addOtherAnswer picks up typed text that was never confirmed with the done
                  // button.
                  if (hasOtherTextAnswer()) {
                    answers.clear()
                    QuizController.shared().addQuizSelections(page, answers)
                    if (otherAnswers.isNotEmpty()) {
                      QuizController.shared().addQuizTextResponses(page, otherAnswers)
                    } else {
                      addOtherAnswer()
                      QuizController.shared().addQuizTextResponses(page, otherAnswers)
                    }
                  } else {
                    // Called without a response list when no text exists.
                    QuizController.shared().addQuizTextResponses(page)
                  }
                }
                activity.goToNextPage()
              }
            }

        } else {
          // In multiple mode, text responses are stored first, then the current selection list,
          // and only then does the page advance.
          binding.nextButtonLayout.nextButton.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
              if (canProceed) {
                if (page.allowOtherAnswer) {
                    if (hasOtherTextAnswer()) {
                        if (otherAnswers.isNotEmpty()) {
                            QuizController.shared().addQuizTextResponses(page, otherAnswers)
                        } else {
                            addOtherAnswer()
                            QuizController.shared().addQuizTextResponses(page, otherAnswers)
                        }
                    } else {
                        QuizController.shared().addQuizTextResponses(page)
                    }
                }
                QuizController.shared().addQuizSelections(page, answers)
                activity.goToNextPage()
              }
            }
        }
      }

      // Sets the initial button colour and label from any restored answers.
      checkNextButtonState()

      view.viewTreeObserver.addOnGlobalLayoutListener(mResizeListener)
    }

    return view
  }

  /**
   * In single mode, every button is cleared first, so the count is 0 and the tapped button always
   * ends up selected, even if it was already selected. With allowedSelectNumber 3 in multiple
   * mode, a third tap selects, a fourth unselected tap is ignored, and tapping a selected one
   * deselects it.
   */
  internal fun handleButtonSelection(button: SessionSelectionButton, item: QuizItem) {
    if (singleSelectionMode) {
      answers.clear()
      buttons.forEach {
        (it as? SessionSelectionButton)?.setSelected(false)
      }
    }

    val numSelections = countNumberOfSelections()

    // Deselecting always passes this check; selecting passes while fewer than allowedSelectNumber
    // items are selected. With no page the limit is 0, so nothing can be selected.
    if (numSelections < (page?.allowedSelectNumber ?: 0) || button.selected) {
      button.setSelected(!button.selected)
      if (button.selected) {
        answers.add(item)
      } else {
        answers.remove(item)
      }

      // In single mode, a tap also wipes any text answer, stores the selection and advances at
      // once, so the next button is not needed for items.
      if (singleSelectionMode) {
        if (page?.allowOtherAnswer == true) {
          inputButton?.setInput("")
          otherAnswers.clear()
          QuizController.shared().addQuizTextResponses(page)
        }
        QuizController.shared().addQuizSelections(activity.currentPage, answers)
        activity.goToNextPage()
      } else {
        checkNextButtonState()
      }

      // On page 6201, the user's flag becomes true exactly when the toggled item's id is 22045,
      // whether the tap selected or deselected it; the user is then persisted.
      if (page?.id == 6201) {
        DataController.shared().currentUser?.currentlyEngagedSelected =
          (item.id == 22045)
        DataController.shared().storeUser()
      }
    }
  }

  private fun setupOtherAnswer() {
    // The cast is nullable, so if inflation yields no input button, no listener or done handler is
    // attached.
    inputButton = layoutInflater.inflate(R.layout.session_selection_input_button, binding.quizItemsContainer, false) as SessionSelectionInputButton?
    inputButton?.let { inputButton ->
      inputButton.listener = object : SessionSelectionInputButton.OnSessionSelectionInputListener {
        // Clearing the input drops the text answer; the footer is hidden only while the keyboard
        // is down.
        override fun onInputCleared() {
          otherAnswers.clear()
          binding.hasAnswers = hasAnswers()
          if (!isKeyboardShowing) {
            binding.showSaveFooter = false
          }
          checkNextButtonState()
        }
      }
      buttons.add(inputButton)
      binding.quizItemsContainer.addView(inputButton)

      // Guards against adding a second done handler to the shared button.
      if (!binding.doneButtonLayout.doneButton.hasOnClickListeners()) {
        binding.doneButtonLayout.doneButton.setOnClickListener {
          binding.root.hideKeyboard()
          // Blank text leaves otherAnswers unchanged; non-blank text replaces it, and in single
          // mode it also deselects every item and hides the footer.
          val inputText = inputButton.inputText
          if (singleSelectionMode) {
            answers.clear()
            buttons.forEach {
              (it as? SessionSelectionButton)?.setSelected(false)
            }

            if (!inputText.isNullOrBlank()) {
              binding.showSaveFooter = false
            }
          }
          if (!inputText.isNullOrBlank()) {
            otherAnswers.clear()
            otherAnswers.add(inputText)
            checkNextButtonState()
          }
          binding.hasAnswers = hasAnswers()
        }
      }
    }

    // Prefills the input with stored text answers before keyboard tracking starts.
    checkOtherAnswer()

    setupKeyboardListener()
  }

  private fun addOtherAnswer() {
      // A missing input button or blank text leaves otherAnswers untouched.
      val inputText = inputButton?.inputText ?: ""
      if (inputText.isNotBlank()) {
          otherAnswers.clear()
          otherAnswers.add(inputText)
      }
  }

  private fun setupKeyboardListener() {
    // Runs on every layout, but onKeyboardVisibilityChanged is called only when visibility flips.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
      context?.let { context ->
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        if (KeyboardUtil.isKeyboardShowing(requireContext(), binding.root)) {
          if (!isKeyboardShowing) {
            isKeyboardShowing = true
            onKeyboardVisibilityChanged(true)
          }
        } else {
          if (isKeyboardShowing) {
            isKeyboardShowing = false
            onKeyboardVisibilityChanged(false)
          }
        }
      }
    }
    keyboardListener = listener
    binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
  }

  override fun onDestroyView() {
    // Only the keyboard listener needs removal here, because mResizeListener removes itself after
    // its first run.
    keyboardListener?.let {
      if (binding.root.viewTreeObserver.isAlive) {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
      }
    }
    keyboardListener = null
    super.onDestroyView()
  }

  /**
   * Opening the keyboard always shows the footer. Closing it hides the footer in multiple mode; in
   * single mode, non-blank text deselects all items and leaves the footer as it was, while blank
   * text hides it.
   */
  private fun onKeyboardVisibilityChanged(opened: Boolean) {
    if (!opened) {
      inputButton?.clearInputFocus()
      if (singleSelectionMode) {
        val showSaveFooter = binding.showSaveFooter
        val inputText = inputButton?.inputText
        if (!inputText.isNullOrBlank()) {
          answers.clear()
          buttons.forEach {
            (it as? SessionSelectionButton)?.setSelected(false)
          }
          if (showSaveFooter) {
            binding.showSaveFooter = true
          }
        } else {
          binding.showSaveFooter = false
        }
      } else {
        binding.showSaveFooter = opened
      }
    } else {
      binding.showSaveFooter = opened
    }

    checkNextButtonState()
  }

  override fun onResume() {
    super.onResume()
    // Build.VERSION_CODES.R is API 30, so the workaround listener is added only below it and only
    // on pages with a text answer; onPause removes it under the same condition.
    if (page?.allowOtherAnswer == true && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      work.addListener()
    }
  }

  override fun onPause() {
    super.onPause()
    if (page?.allowOtherAnswer == true && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      work.removeListener()
    }
  }

  /**
   * Returns true and adds the stored QuizItem, not the page's item, on the first id match; a null
   * id or -1 never matches.
   */
  private fun checkSelectionAnswers(quizItemId: Int?): Boolean {
    if ((quizItemId != null) && (quizItemId != -1)) {
      QuizController.shared().getQuizSelection(page)?.let { items ->
        items.forEach {
          if (quizItemId == it.id) {
            answers.add(it)
            return true
          }
        }
      }
    }

    return false
  }

  private fun checkOtherAnswer() {
    val answer = page?.let { QuizController.shared().getTextAnswers(it) }

    if (answer != null && answer.isNotEmpty()) {
      // Stored text answers are joined without a separator, so ["a", "b"] shows as "ab".
      val sb = StringBuilder()
      answer.forEach {
        sb.append(it)
      }
      inputButton?.setInput(sb.toString())
    }

    binding.hasAnswers = hasAnswers()
  }

  private fun countNumberOfSelections() = answers.size

  private fun hasAnswers(): Boolean {
    // True when any item is selected or any text answer exists.
    return !(answers.size <= 0 && !hasOtherTextAnswer())
  }

  private fun hasOtherTextAnswer(): Boolean {
      // Typed text counts even before the done button moves it into otherAnswers.
      return (otherAnswers.size + (if (!inputButton?.inputText.isNullOrBlank()) 1 else 0)) > 0
  }

  /**
   * Both modes colour the button orange or grey from canProceed; only multiple mode also swaps the
   * label.
   */
  private fun checkNextButtonState() {
    canProceed = hasAnswers()

    if (!singleSelectionMode) {
      binding.nextButtonLayout.setButtonText(getString(if (canProceed) R.string.next_button else R.string.make_selection_button))
    }

    binding.nextButtonLayout.nextButton.setBackgroundColor(
      ContextCompat.getColor(
        requireContext(),
        if (canProceed)
          R.color.orange
        else
          R.color.button_grey
      )
    )
  }
}
