/*
 * A one-digit numeric field meant to sit in a row of sibling fields. Typing a digit moves focus
 * right, and Delete on an empty field moves focus left. The key listener handles deletion and
 * passes extra keystrokes from a full field on to its right neighbour. The TextWatcher advances
 * focus once a character lands. On the last field, where no right neighbour is found, the soft
 * keyboard is hidden instead.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.meltatra.longtunman.R
import app.ui.form.TextSanitizer

class BditOneDigitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : PrintableEditText(context, attrs, defStyleAttr) {

    init {
        setupEditText()
    }

    private fun setupEditText() {
        // With at most one character allowed, a further keypress on a filled field can't be typed
        // here. The key listener sends it to the next field instead.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))

        gravity = Gravity.CENTER
        inputType = InputType.TYPE_CLASS_NUMBER

        // SRC_IN tints the background drawable with linePlaceholder while keeping its shape.
        background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(context, R.color.linePlaceholder),
            BlendModeCompat.SRC_IN
        )

        setOnKeyListener { view, keyCode, event ->
            view as BditOneDigitEditText

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Delete on an empty field moves back to the previous digit
                if (event.action == KeyEvent.ACTION_UP) {
                    if (view.getPrintableText().isEmpty()) {
                        view.focusSearch(View.FOCUS_LEFT)?.requestFocus()
                    } else {
                        // A filled field is cleared first, so going back takes two presses: one
                        // empties the field and the next moves left.
                        view.clearText()
                    }
                }
            } else {
                val nextView = view.focusSearch(View.FOCUS_RIGHT)
                if (view.getPrintableText().isNotEmpty() && nextView != null) {
                    // This branch doesn't check the action, so both the down and up events reach
                    // the next field.
                    nextView.dispatchKeyEvent(event)
                }
            }

            // Returning false leaves the event unconsumed, so the default key handling still runs.
            false
        }

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let {
                    val cleanText = TextSanitizer.sanitize(it)
                    // A filled digit advances to the next field, or hides the keyboard on the last one
                    if (cleanText?.length == 1) {
                        focusSearch(View.FOCUS_RIGHT)?.requestFocus() ?: run {
                            val inputMethodManager =
                                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
