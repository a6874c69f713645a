/*
 * Builds a form input widget that combines a header (label, sub-label, icon, character counter),
 * an edit field with a clear or verify icon, and an error line, all taken from an inflated
 * binding. Values enter through applyData or updateData, which fill the views while
 * suppressCallbacks is true; the synchronous afterTextChanged caused by setText then refreshes the
 * icons and counter but skips validation. User edits flow from FieldTextWatcher into
 * onValueChanged, which stores the text, calls validateValue and passes the result to setupError,
 * then forwards sanitized text to the listener. Losing focus runs validateOnFocusLost instead.
 * setupError reads the current Config, so error styling follows the latest setConfig call.
 */
package com.meltatra.longtunman.common.form.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FormTextFieldBinding
import app.analytics5.setDebouncedClickListener
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.PrintableEditText
import dao.DaoDataHolder
import app.ui.form.TextSanitizer
import validation.FieldError
import app.brarenix.ViewData

/**
 * The layout is inflated with attachToRoot true, so its views become children of this
 * LinearLayout; DaoDataHolder lets a holder push new Data through updateData.
 */
class FormTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FormTextField.Data, FormTextField.FieldListener> {

    /**
     * Only value, icon and error are mutable: value is overwritten on each unsuppressed edit and
     * icon by setIcon.
     */
    data class Data(
        val tag: String,
        val label: String = "",
        val subLabel: String = "",
        var value: String = "",
        val hint: String = "",
        val maxChar: Int? = null,
        var icon: Int? = null,
        var error: FieldError? = null,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData

    /**
     * NORMAL hides the two divider views vLine1 and vLine2 in setConfig; LIGHT shows them.
     */
    enum class InputStyle {
        NORMAL,
        LIGHT,
    }

    /**
     * Configuration for FormTextField appearance and behavior.
     *
     * @property inputStyle Visual style of the input field
     * @property inputType Android input type (text, number, email, etc.)
     * @property showClearButton Whether to show the clear button when text is not empty
     * @property showVerifyButton Whether to show the verify icon in place of the clear button when the value passes validation on focus loss
     * @property haveBorder Whether the field has a visible border
     * @property haveErrorBorder Whether the border takes the error color when there is an error
     * @property isShowErrorText Whether the error message is shown
     * @property imeOptions Keyboard action button type
     */
    data class Config(
        val inputStyle: InputStyle = InputStyle.NORMAL,
        val inputType: Int = InputType.TYPE_CLASS_TEXT,
        val showClearButton: Boolean = true,
        val showVerifyButton: Boolean = false,
        val minLine: Int = 1,
        val maxLine: Int? = null,
        val imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
        val haveBorder: Boolean = false,
        val haveErrorBorder: Boolean = false,
        val paddingTop: Int = R.dimen.default_spacing_8,
        val paddingBottom: Int = R.dimen.default_spacing_3,
        val showHeaderSection: Boolean = true,
        val isShowErrorText: Boolean = true,
        val cornerRadius: Int = R.dimen.default_corner_radius_6,
        val titleColor: Int = R.color.textSecondary,
        val backgroundColor: Int = R.color.containerPrimary
    )

    // Callback for field interactions
    interface FieldListener {
        /**
         * Called after every text change, including the one setText causes inside applyData, and
         * receives TextSanitizer output rather than the raw text.
         */
        fun onTextChanged2(tag: String, text: String) {}
        /**
         * A null result means valid; it runs only on unsuppressed edits, while validateOnFocusLost
         * runs when the edit field loses focus and may show the verify icon.
         */
        fun validateValue(tag: String, text: String): FieldError?
        fun validateOnFocusLost(tag: String, text: String): FieldError?
    }

    override var daoId: String = ""

    /**
     * The view writes edited text and setIcon values into this object, but applyData does not
     * assign it, so those writes land only once it has been set here.
     */
    override var data: Data? = null

    /**
     * A null value turns the counter off; applyData copies it from Data, and SaveState carries it
     * across restores.
     */
    private var maxChar: Int? = null
    private var showClearButton: Boolean = true

    private var tag: String = ""

    /**
     * setupError reads this on every call, so the border and error-text rules always follow the
     * most recently applied Config.
     */
    private var config = Config()
    override var listener: FieldListener? = null
    /**
     * Kept so that replaceTextWatcher can detach exactly the internal watcher before adding a new
     * one.
     */
    private var textWatcher: FieldTextWatcher? = null

    /**
     * True only while applyData runs, so programmatic text does not overwrite data.value or
     * trigger validateValue.
     */
    private var suppressCallbacks: Boolean = false

    private val binding = FormTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private val edtField: PrintableEditText
        get() = binding.edtField

    private val errField: TextView
        get() = binding.errField

    private val ivClear: ImageView
        get() = binding.ivClear

    private val ivFieldImage: ImageView
        get() = binding.ivFieldImage

    private val ivVerify: ImageView
        get() = binding.ivVerify

    private val layoutRoot: LinearLayout
        get() = binding.layoutRoot

    private val tvFieldLabel: TextView
        get() = binding.tvFieldLabel

    private val tvFieldMaxChar: TextView
        get() = binding.tvFieldMaxChar

    private val tvFieldSubLabel: TextView
        get() = binding.tvFieldSubLabel

    /**
     * Runs after binding is initialized above; applying a default Config styles the view before
     * any caller-supplied setConfig.
     */
    init {
        applyGravity()
        setConfig(config) // default config
        bindListeners()
    }

    private var focusChangeListener: OnFocusChangeListener? = null

    /**
     * The caller's watcher is added before a fresh FieldTextWatcher, so it sees each change first;
     * watchers added by earlier calls stay attached.
     */
    fun replaceTextWatcher(textWatcher: TextWatcher) {
        edtField.removeTextChangedListener(this.textWatcher)
        edtField.addTextChangedListener(textWatcher)
        this.textWatcher = FieldTextWatcher(this)
        edtField.addTextChangedListener(this.textWatcher)
    }

    /**
     * Input filters act on the edit field itself, whereas maxChar only recolors the counter and
     * never blocks input.
     */
    var filters: Array<InputFilter>
        get() = edtField.filters
        set(value) {
            edtField.filters = value
        }

    val text get() = edtField.printableText

    /**
     * Request focus on the input field.
     */
    fun requestFieldFocus() {
        edtField.requestFocus()
    }

    private fun bindListeners() {
        // Clearing the editable fires the watcher, so onValueChanged hides the icon, updates the
        // counter and validates the empty string.
        ivClear.setDebouncedClickListener({ null }) { edtField.editable?.clear() }
        textWatcher = FieldTextWatcher(this)
        edtField.addTextChangedListener(textWatcher)
        // The focus listener is attached to the inner edit field, and events are forwarded through
        // focusChangeListener with this view as the source.
        edtField.setOnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
    }

    /**
     * The external listener is notified first; on focus loss the result of validateOnFocusLost may
     * swap the clear icon for the verify icon.
     */
    private fun onFocusChanged(hasFocus: Boolean) {
        focusChangeListener?.onFocusChange(this, hasFocus)
        if (hasFocus) {
            showKeyboard()
        } else {
            setupError(listener?.validateOnFocusLost(tag, edtField.printableText), true)
        }
    }

    private fun applyGravity() {
        edtField.gravity = Gravity.START or Gravity.TOP
    }

    private fun showKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edtField, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * With maxChar 10, twelve characters show "12/10" in the error color, while exactly ten stay
     * secondary; with no limit the previous text is left as it was.
     */
    private fun updateMaxCharCounter() {
        val maxChar = maxChar ?: return
        tvFieldMaxChar.text = "${edtField.length()}/${maxChar}"
        val colorRes = if (edtField.length() > maxChar) R.color.textError else R.color.textSecondary
        val color = ContextCompat.getColor(context, colorRes)
        tvFieldMaxChar.setTextColor(color)
    }

    /**
     * End padding uses the 24-unit spacing whenever the clear button is enabled and the 6-unit
     * spacing otherwise, whether or not the icon is visible right now.
     */
    private fun setupEditText(data: Data) {
        edtField.hint = data.hint
        edtField.setText(data.value)
        edtField.setSelection(data.value.length)
        ivClear.visibility = if (showClearButton && data.value.isNotEmpty()) VISIBLE else GONE
        val minPaddingEnd = if (showClearButton) {
            resources.getDimensionPixelSize(R.dimen.default_spacing_24)
        } else {
            resources.getDimensionPixelSize(R.dimen.default_spacing_6)
        }
        edtField.setPadding(
            /* left = */ edtField.paddingLeft,
            /* top = */ edtField.paddingTop,
            /* right = */ minPaddingEnd,
            /* bottom = */ edtField.paddingBottom
        )
    }

    /**
     * Counter visibility comes from data.maxChar, while updateMaxCharCounter reads the field that
     * applyData has just set to the same value.
     */
    private fun setupHeader(data: Data) {
        tvFieldLabel.text = data.label
        if (data.subLabel.isNotEmpty()) {
            tvFieldSubLabel.visibility = VISIBLE
            tvFieldSubLabel.text = data.subLabel
        } else {
            tvFieldSubLabel.visibility = GONE
        }

        if (data.maxChar != null) {
            tvFieldMaxChar.visibility = VISIBLE
            updateMaxCharCounter()
        } else {
            tvFieldMaxChar.visibility = GONE
        }

        val icon = data.icon
        if (icon != null) {
            ivFieldImage.setImageResource(icon)
            ivFieldImage.visibility = VISIBLE
        } else {
            ivFieldImage.visibility = GONE
        }
    }

    /**
     * Raw text goes to onValueChanged and sanitized text to onTextChanged2; the second call is not
     * gated by suppressCallbacks.
     */
    class FieldTextWatcher(private val view: FormTextField) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val newValue = s?.toString().orEmpty()
            view.onValueChanged(newValue)
            view.listener?.onTextChanged2(
                view.tag,
                s?.toString()?.let { raw -> TextSanitizer.sanitize(raw) } ?: ""
            )
        }
    }

    /**
     * Any change hides the verify icon, so it stays visible only from a passing focus-loss check
     * until the next edit.
     */
    private fun onValueChanged(text: String) {
        updateMaxCharCounter()
        ivClear.visibility = if (showClearButton && text.isNotEmpty()) VISIBLE else GONE
        ivVerify.visibility = GONE
        if (!suppressCallbacks) {
            this.data?.value = text
            setupError(listener?.validateValue(tag, text), false)
        }
    }

    /**
     * Holds tag, maxChar and showClearButton alongside the superclass state.
     */
    class SaveState(
        val superSaveState: Parcelable?,
        val tag: String,
        val maxChar: Int?,
        val showClearButton: Boolean,
    ) : BaseSavedState(superSaveState), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superSaveState, flags)
            out.writeString(tag)
            // Presence flag, followed by the value only when maxChar is set
            if (maxChar == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(maxChar)
            }
            out.writeInt(if (showClearButton) 1 else 0)
        }

        class SaveStateCreator : Parcelable.Creator<SaveState> {
            override fun createFromParcel(parcel: Parcel): SaveState {
                val superSaveState = parcel.readParcelable<Parcelable>(SaveState::class.java.classLoader)
                val tag = parcel.readString()!!
                // The read order must mirror writeToParcel: maxChar 5 is written as 1 then 5 and
                // read back as 5, while null is written as a single 0.
                val maxChar = if (parcel.readInt() == 0) null else parcel.readInt()
                val showClearButton = parcel.readInt() != 0
                return SaveState(superSaveState, tag, maxChar, showClearButton)
            }

            override fun newArray(size: Int): Array<SaveState?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superSaveState = super.onSaveInstanceState()
        return SaveState(superSaveState, tag, maxChar, showClearButton)
    }

    /**
     * A foreign or null state restores defaults: no counter, clear button enabled, empty tag; no
     * views are refreshed until the next change or applyData.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SaveState
        super.onRestoreInstanceState(savedState?.superSaveState)
        maxChar = savedState?.maxChar
        showClearButton = savedState?.showClearButton ?: true
        tag = savedState?.tag.orEmpty()
    }

    /**
     * tag and maxChar are set before setupEditText so the watcher callback fired by setText
     * already uses the new tag and limit; the id argument is not stored.
     */
    fun applyData(id: String, data: Data) {
        suppressCallbacks = true
        this.tag = data.tag
        maxChar = data.maxChar

        setupEditText(data)
        setupHeader(data)
        setupError(data.error, false)
        updateMaxCharCounter()
        suppressCallbacks = false
    }

    /**
     * Dynamically update the icon visibility and resource.
     *
     * @param icon Icon drawable resource ID, or null to hide the icon
     */
    fun setIcon(icon: Int?) {
        // The icon is stored in data and then read back, so with no data attached the image is
        // hidden whatever the argument.
        data?.icon = icon
        val icon = data?.icon

        if (icon != null) {
            ivFieldImage.setImageResource(icon)
            ivFieldImage.visibility = VISIBLE
        } else {
            ivFieldImage.visibility = GONE
        }
    }

    /**
     * showClearButton changes the edit padding only at the next applyData, and the stroke color
     * set here is replaced by the next setupError call.
     */
    fun setConfig(config: Config) {
        this.config = config

        showClearButton = config.showClearButton

        edtField.imeOptions = config.imeOptions
        edtField.inputType = config.inputType
        edtField.minLines = config.minLine

        // A null maxLine leaves the edit field's current maxLines unchanged.
        config.maxLine?.let {
            edtField.maxLines = it
        }

        // Update clear button visibility
        ivClear.visibility = if (config.showClearButton && edtField.length() > 0) VISIBLE else GONE

        if (config.haveBorder) {
            binding.cvField.setStrokeColor(ContextCompat.getColor(context, R.color.containerTertiary))
        } else {
            binding.cvField.setStrokeColor(ContextCompat.getColor(context, R.color.containerSecondary))
        }
        binding.cvField.radius = resources.getDimension(config.cornerRadius)
        val backgroundColor = ContextCompat.getColor(context, config.backgroundColor)
        layoutRoot.setBackgroundColor(backgroundColor)

        val titleColor = ContextCompat.getColor(context, config.titleColor)
        tvFieldLabel.setTextColor(titleColor)

        binding.let {
            val visibility = if (config.inputStyle == InputStyle.NORMAL) GONE else VISIBLE
            binding.vLine1.visibility = visibility
            binding.vLine2.visibility = visibility
        }
        layoutRoot.setPadding(
            0,
            context.resources.getDimension(config.paddingTop).toInt(),
            0,
            context.resources.getDimension(config.paddingBottom).toInt()
        )

        binding.vHeaderSection.visibility = if (config.showHeaderSection) VISIBLE else GONE
    }

    /**
     * The listener is also stored so that focus changes on the inner edit field reach it.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
        focusChangeListener = l
    }

    /**
     * With haveErrorBorder true and haveBorder false, an error gives the error stroke, and
     * clearing it returns to the secondary stroke; error text is set even when isShowErrorText
     * hides it, and with no error the icons change only if both verify flags hold.
     */
    fun setupError(error: FieldError?, isShowVerifyIcon: Boolean) {
        if (error != null) {
            if (config.haveErrorBorder || config.haveBorder) {
                binding.cvField.setStrokeColor(ContextCompat.getColor(context, R.color.containerError))
            } else {
                binding.cvField.setStrokeColor(ContextCompat.getColor(context, R.color.containerSecondary))
            }
            errField.text = error.message
            errField.visibility = if (config.isShowErrorText) VISIBLE else GONE
        } else {
            if (config.haveBorder) {
                binding.cvField.setStrokeColor(ContextCompat.getColor(context, R.color.containerTertiary))
            } else {
                binding.cvField.setStrokeColor(ContextCompat.getColor(context, R.color.containerSecondary))
            }
            if (isShowVerifyIcon && config.showVerifyButton) {
                ivClear.visibility = GONE
                ivVerify.visibility = VISIBLE
            }
            errField.visibility = GONE
        }
    }

    /**
     * Delegates to applyData, so holder-driven updates also suppress validation.
     */
    override fun updateData(id: String, data: Data) {
        this.applyData(id, data)
    }

    override fun onViewRecycled() {
    }
}
