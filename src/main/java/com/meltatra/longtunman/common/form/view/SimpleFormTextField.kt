/*
 * A form text field built on a FrameLayout that inflates its own layout, with a clear button,
 * character counter, optional underline and error label. The host pushes a Data snapshot through
 * updateData, which applies config and that Data to the views. Edits and focus loss flow back
 * through Listener, whose returned FieldError is written onto the data property and shown beneath
 * the field. config is read inside updateData, so it must be set before that call for its input
 * type, lines and buttons to apply.
 */
package com.meltatra.longtunman.common.form.view

import app.analytics5.ClickTracker
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.binding.FormSimpleTextFieldBinding
import com.meltatra.longtunman.R
import androidx.core.content.ContextCompat
import dao.DaoDataHolder
import validation.FieldError
import app.brarenix.ViewData

class SimpleFormTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DaoDataHolder<SimpleFormTextField.Data, SimpleFormTextField.Listener> {

    /**
     * Called on every text change and on focus loss; its returned error, or null, decides whether
     * the error label shows.
     */
    override var listener: Listener? = null
    /**
     * The text watcher and focus handler work on this property, not on the argument passed to
     * updateData.
     */
    override var data: Data? = null
    override var daoId: String = ""
    var config = FieldConfig()

    val binding = FormSimpleTextFieldBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setupGravity()
        setupListeners()
    }

    private fun setupGravity() {
        binding.editField.gravity = Gravity.START or Gravity.TOP
    }

    private fun setupListeners() {

        // The clear button reports no stat target
        ClickTracker.setDebouncedClickListener(
            binding.ivClear,
            { null }
        ) { _ ->
            clearText()
        }

        // The setText call inside updateData also fires this watcher, so the listener runs while
        // data is being applied.
        binding.editField.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    data?.updateMaxChar()
                    val error =
                        listener?.onTextChanged(getTag().toString(), s?.toString() ?: "")
                    data?.error = error
                    data?.setupError()

                    // The clear button shows only when config allows it and the text is non-empty,
                    // so clearing the text hides it again.
                    binding.ivClear.visibility = if (config.showClear && s?.isNotEmpty() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }
            }
        )

        binding.editField.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showKeyboard()
            } else {
                // Losing focus asks the listener to validate the finished text, and the result
                // replaces any earlier error.
                val error = listener?.onFocusLost(
                    tag = getTag().toString(),
                    text = binding.editField.printableText
                )
                data?.error = error
                data?.setupError()
            }
        }
    }

    private fun clearText() {
        binding.editField.editable?.clear()
    }

    private fun showKeyboard() {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.editField, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * With maxChar 10 and 12 characters typed, the counter reads "12/10" in the error colour; at
     * 10 or fewer it uses the secondary colour.
     */
    private fun Data.updateMaxChar() {
        maxChar?.let {
            binding.tvFieldMaxChar.text = binding.editField.length().toString() + "/$it"
            binding.tvFieldMaxChar.setTextColor(
                if (binding.editField.length() > it) {
                    ContextCompat.getColor(context, R.color.textError)
                } else {
                    ContextCompat.getColor(context, R.color.textSecondary)
                }
            )
        }
    }

    private fun Data.setupEditText() {
        binding.editField.inputType = config.inputType
        binding.editField.hint = hint
        binding.editField.minLines = config.minLines
        binding.editField.setText(value)
        // Puts the cursor after the last character of the new value.
        binding.editField.setSelection(value.length)
        binding.ivClear.visibility = if (config.showClear && value.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.vUnderLine.visibility = if (config.showUnderline) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun Data.setupError() {
        if (error != null) {
            // The !! is needed because error is a mutable property, so the null check does not
            // smart-cast it.
            binding.errField.text = error!!.message
            binding.errField.visibility = View.VISIBLE
        } else {
            binding.errField.visibility = View.GONE
        }
    }

    private fun Data.setupHeader() {
        maxChar?.let {
            binding.tvFieldMaxChar.visibility = View.VISIBLE
            updateMaxChar()
        } ?: run {
            binding.tvFieldMaxChar.visibility = View.GONE
        }
    }

    fun getFilters(): Array<InputFilter> {
        return binding.editField.filters
    }

    fun setFilters(value: Array<InputFilter>) {
        binding.editField.filters = value
    }

    fun setEditTextBackground(drawable: Drawable) {
        binding.textLayout.background = drawable
    }

    /**
     * setTag runs before setupEditText so the watcher fired by setText reports the new tag, and
     * setupError runs last so the argument's error is what stays on screen.
     */
    override fun updateData(id: String, data: Data) = with(data) {
        setTag(data.tag)
        binding.editField.imeOptions = config.imeOptions
        setupEditText()
        setupHeader()
        setupError()
        updateMaxChar()
    }

    override fun onViewRecycled() {}

    /**
     * value and error are mutable; the view writes error after each listener result.
     */
    data class Data(
        val tag: String? = null,
        var value: String = "",
        val hint: String = "",
        val maxChar: Int? = null,
        var error: FieldError? = null,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    /**
     * Open so that subclasses can override individual defaults.
     */
    open class FieldConfig(
        open val inputType: Int = InputType.TYPE_CLASS_TEXT,
        open val minLines: Int = 1,
        open val imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        open val showClear: Boolean = false,
        open val showUnderline: Boolean = true
    )

    /**
     * Each callback returns the error to display, or null to hide the error label.
     */
    interface Listener {
        fun onFocusLost(tag: String, text: String): FieldError?
        fun onTextChanged(tag: String, text: String): FieldError?
    }
}
