/*
 * Runs one quiz page that takes a single free-text answer. Typing keeps the next button's colour
 * and the placeholder image in step with whether the field is empty. Done or next saves the
 * trimmed text through QuizController and asks the activity to advance. onResume refills the field
 * from stored answers and re-validates. Touch, swipe-down and keyboard-hide events drive focus and
 * keyboard visibility. binding is set in onCreateView and used by every other method, so they must
 * run after it.
 */
package com.cyletix.lasting.legacy.ui.session

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cyletix.lasting.R
import com.cyletix.lasting.databinding.FragmentSessionQuizTextBinding
import com.cyletix.lasting.extensions.getValue
import com.cyletix.lasting.legacy.controllers.QuizController
import com.cyletix.lasting.legacy.ui.base.widgets.KeyboardEditText
import com.cyletix.lasting.legacy.util.OnSwipeTouchListener
import com.cyletix.lasting.legacy.util.UiUtils

class SessionQuizTextFragment : SessionBaseFragment() {
    lateinit var binding: FragmentSessionQuizTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Pans the window instead of resizing it, and keeps the keyboard hidden when the window
        // first gains focus; onTouch opens it explicitly.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_quiz_text, container, false)
        val root = binding.getRoot()
        binding.setPage(page)
        // With a null page the layout still shows, but no listeners are attached, so the field and
        // next button do nothing.
        if (page != null) {
            binding.textContainer.setOnClickListener { binding.answerEditText.requestFocus() }
            binding.next.setOnClickListener { goToNextPageIfAnswered() }
            binding.answerEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    checkIfAnswersValid()
                }
            })
            binding.answerEditText.setImeOptions(EditorInfo.IME_ACTION_DONE)
            binding.answerEditText.setImeOptions(EditorInfo.IME_ACTION_DONE)
            binding.answerEditText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            binding.answerEditText.setOnEditorActionListener { view: TextView, integer: Int, keyEvent: KeyEvent? ->
                if (EditorInfo.IME_ACTION_DONE == integer || integer == 0) {
                    binding.answerEditText.setCursorVisible(false)
                    goToNextPageIfAnswered()
                }
                false
            }
            binding.answerEditText.setOnKeyboardListener(object : KeyboardEditText.KeyboardListener {
                override fun onStateChanged(keyboardEditText: KeyboardEditText, showing: Boolean) {
                    if (!showing) {
                        clearInputFocus()
                    }
                }
            })
            binding.answerEditText.setOnTouchListener(object : OnSwipeTouchListener(context) {
                override fun onSwipeBottom() {
                    UiUtils.hideKeyboard(binding.answerEditText)
                    clearInputFocus()
                }

                // Every touch, not only a tap, forces focus and shows the keyboard, then passes
                // the event to super so swipe detection still sees it.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    binding.answerEditText.requestFocus()
                    binding.answerEditText.performClick()
                    binding.answerEditText.setFocusableInTouchMode(true)
                    UiUtils.showKeyboard(binding.answerEditText)
                    return super.onTouch(v, event)
                }
            })
        }
        return root
    }

    /**
     * Making the field unfocusable keeps it from taking focus back by itself; onTouch restores
     * this with setFocusableInTouchMode.
     */
    private fun clearInputFocus() {
        binding.answerEditText.clearFocus()
        binding.answerEditText.setFocusable(false)
        binding.answerEditText.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        binding.answerEditText.clearFocus()
        checkTextAnswers()
        checkIfAnswersValid()
    }

    override fun onPause() {
        super.onPause()
        UiUtils.hideKeyboard(binding.answerEditText)
        clearInputFocus()
    }

    /**
     * Does nothing while the field is empty; otherwise the answer is saved before goToNextPage so
     * it is stored when the page changes.
     */
    protected fun goToNextPageIfAnswered() {
        if (checkIfAnswersValid()) {
            UiUtils.hideKeyboard(binding.answerEditText)
            addAnswers()
            activity.goToNextPage()
        }
    }

    /**
     * Each stored answer is written with a trailing line break, e.g. ["a","b"] becomes "a\nb\n".
     * The cursor move is posted so it runs after setText has been applied. A null or empty list
     * leaves the field as it is.
     */
    private fun checkTextAnswers() {
        if (page != null) {
            val currentAnswers = QuizController.shared().getTextAnswers(page!!)
            if (currentAnswers != null && currentAnswers.size > 0) {
                val builder = StringBuilder()
                for (response in currentAnswers) {
                    builder.append(response).append("\n")
                }
                binding.answerEditText.setText(builder.toString())
                binding.answerEditText.post { binding.answerEditText.setSelection(builder.toString().length) }
            }
        }
    }

    /**
     * Called from the TextWatcher and onResume. The isAdded guard avoids requireContext throwing
     * when detached, and returns false then. The placeholder image shows only when the field is
     * empty and the page has no placeholderText.
     */
    fun checkIfAnswersValid(): Boolean {
        if (isAdded) {
            if (binding.answerEditText.getValue().length > 0) {
                binding.next.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange))
                binding.placeholderImage.setVisibility(View.INVISIBLE)
                return true
            }
            binding.next.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.button_grey))
            if (page?.placeholderText == null) {
                binding.placeholderImage.setVisibility(View.VISIBLE)
            } else {
                binding.placeholderImage.setVisibility(View.INVISIBLE)
            }
        }
        return false
    }

    private fun addAnswers() {
        val responses = ArrayList<String>()
        // The field shows saved answers each followed by a line break, which is not part of the answer
        val response = binding.answerEditText.getValue().trimEnd('\n')
        // An empty field yields an empty list, which is still passed to the controller.
        if (response.length > 0) {
            responses.add(response)
        }
        if (page != null) {
            QuizController.shared().addQuizTextResponses(page, responses)
        }
    }

    /**
     * Takes no arguments; page comes from SessionBaseFragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SessionQuizTextFragment {
            return SessionQuizTextFragment()
        }
    }
}
