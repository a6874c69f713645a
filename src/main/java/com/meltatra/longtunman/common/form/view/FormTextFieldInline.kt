/*
 * Provides an inline form text field with an optional clear button, a character counter and an
 * error line. updateData applies the current config and a FormFieldData to the inner EditText. The
 * watchers installed in init send each text change and each focus loss to FormFieldListener along
 * with the view's tag. Whatever FormError the listener returns is stored in the data and shown,
 * and a null return clears it. config must be set before updateData, which reads it.
 */
package com.meltatra.longtunman.common.form.view

import android.content.Context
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
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import validation.FieldError as FormError
import app.brarenix.ViewData as StatData
import app.binding.FormTextFieldBinding
import dao.DaoDataHolder

class FormTextFieldInline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle),
    DaoDataHolder<FormTextFieldInline.FormFieldData, FormTextFieldInline.FormFieldListener> {
    override var data: FormFieldData? = null
    override var daoId: String = ""
    override var listener: FormFieldListener? = null
    /**
     * Delegates to the EditText, so filters set here apply to user input directly.
     */
    var filters: Array<InputFilter>
        get() = binding.edtField.filters
        set(value) {
            binding.edtField.filters = value
        }
    /**
     * isShowClear is read on every text change, while input type, min lines and IME options take
     * effect only at the next updateData.
     */
    var config: FormFieldConfig = FormFieldConfig()

    val binding = FormTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onViewRecycled() {
        // no-op
    }

    /**
     * Runs after binding is initialised because Kotlin runs initialisers in declaration order;
     * placing this block above binding would touch an uninitialised property.
     */
    init {
        setupGravity()
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivClear.setOnClickListener { clearText(it) }
        binding.edtField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Refreshes the counter on each keystroke; the early return in setupMaxChar leaves
                // it untouched when there is no limit.
                data?.let { setupMaxChar(it) }
                val error = listener?.onTextEdited(
                    tag.toString(),
                    charSequence?.toString() ?: "",
                )
                // The returned error replaces the stored one, so a null result, or having no
                // listener, clears a previous error.
                data?.let {
                    it.setError(error)
                    setupError(it)
                }
                binding.ivClear.visibility = if (
                    config.isShowClear &&
                    charSequence != null &&
                    charSequence.isNotEmpty()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }

        })

        // Gaining focus only raises the keyboard, and validation through onFocusLost happens when
        // focus leaves.
        binding.edtField.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showKeyboard()
            } else {
                val error = listener?.onFocusLost(
                    tag.toString(),
                    binding.edtField.getPrintableText(),
                )
                data?.let {
                    it.setError(error)
                    setupError(it)
                }
            }
        }
    }

    private fun clearText(view: View) {
        // Clearing the text fires the text watcher, so the listener revalidates the empty value
        // and the clear icon hides.
        binding.edtField.editable?.clear()
    }

    private fun setupGravity() {
        binding.edtField.gravity = Gravity.TOP or Gravity.START
    }

    private fun showKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtField, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Example: maxChar 100 and 120 characters typed show "120/100" in the error colour, while 40
     * characters show "40/100" in the secondary colour.
     */
    private fun setupMaxChar(data: FormFieldData) {
        val maxChar = data.getMaxChar() ?: return

        binding.tvFieldMaxChar.text = "${binding.edtField.length()}/$maxChar"
        val textColorId = if (binding.edtField.length() > maxChar) {
            R.color.textError
        } else {
            R.color.textSecondary
        }
        binding.tvFieldMaxChar.setTextColor(
            ContextCompat.getColor(context, textColorId),
        )
    }

    private fun setupEditText(data: FormFieldData) {
        binding.edtField.inputType = config.getInputType()
        binding.edtField.hint = data.getHint()
        binding.edtField.minLines = config.getMinLines()

        // setText fires the text watcher, so onTextEdited already runs during binding.
        binding.edtField.setText(data.getValue())
        // Puts the cursor after the last character of the text as shown.
        binding.edtField.setSelection(binding.edtField.length())
        binding.ivClear.visibility = if (
            config.isShowClear &&
            data.getValue().isNotEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupError(data: FormFieldData) {
        val error = data.getError()
        if (error != null) {
            binding.errField.text = error.message
            binding.errField.visibility = View.VISIBLE
        } else {
            binding.errField.visibility = View.GONE
        }
    }

    private fun setupHeader(data: FormFieldData) {
        val maxChar = data.getMaxChar()
        if (maxChar != null) {
            binding.tvFieldMaxChar.visibility = View.VISIBLE
            setupMaxChar(data)
        } else {
            binding.tvFieldMaxChar.visibility = View.GONE
        }
    }

    override fun updateData(id: String, data: FormFieldData) {
        // The tag is set before setText below, so the listener calls triggered by it get this
        // field's tag.
        tag = data.getTag()
        binding.edtField.imeOptions = config.getImeOptions()

        setupEditText(data)
        setupHeader(data)
        setupError(data)
        setupMaxChar(data)
    }

    /**
     * value is only the initial text and is not updated as the user types; error is the only
     * mutable field, written back from listener results.
     */
    data class FormFieldData(
        private val tag: String? = null,
        private val value: String = "",
        private val hint: String = "",
        private val maxChar: Int? = null,
        private var error: FormError? = null,
        override val statTarget: String = "::NoStatTarget::",
    ): StatData {
        fun getTag(): String? = tag

        fun getValue(): String = value

        fun getHint(): String = hint

        fun getMaxChar(): Int? = maxChar

        fun getError(): FormError? = error

        fun setError(error: FormError?) {
            this.error = error
        }

        override fun toString(): String =
            "Data(tag=$tag, value=$value, hint=$hint, maxChar=$maxChar, error=$error, statTarget=$statTarget)"
    }

    /**
     * Defaults give single-line plain text with a Next action and no clear button; the class is
     * open so presets can subclass it.
     */
    open class FormFieldConfig(
        private val inputType: Int = InputType.TYPE_CLASS_TEXT,
        private val minLines: Int = 1,
        private val imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        private val showClear: Boolean = false
    ) {
        fun getImeOptions(): Int = imeOptions

        fun getInputType(): Int = inputType

        fun getMinLines(): Int = minLines

        val isShowClear: Boolean get() = showClear
    }

    /**
     * Both callbacks return the error to show for the field with that tag, or null to hide the
     * error line.
     */
    interface FormFieldListener {
        fun onTextEdited(tag: String, text: String): FormError?

        fun onFocusLost(tag: String, text: String): FormError?
    }
}
