/*
 * Shows an editable text field and keeps the attached Data in step with what the user types. A
 * TextWatcher added at construction sanitizes each change, writes the result into data.content and
 * notifies the listener. updateData goes the other way and pushes a Data's content into the field.
 */
package app.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ChatCreateContentBinding
import dao.DaoDataHolder
import app.ui.form.TextSanitizer
import app.brarenix.ViewData

/**
 * View for text input.
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<TextInputView.Data, TextInputView.OnTextChangedListener> {

    override var daoId: String = ""

    override var data: Data? = null
    override var listener: OnTextChangedListener? = null

    private val binding = ChatCreateContentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    interface OnTextChangedListener {
        fun onContentChanged()
    }

    override fun onViewRecycled() {
        // No state to be removed
    }

    init {
        setupTextWatcher()
    }

    private fun setupTextWatcher() {
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no-op
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A null sequence is skipped, so neither data nor the listener is touched.
                sequence?.let {
                    val sanitized = TextSanitizer.sanitize(it.toString())
                    // If data was never assigned, the sanitized text is dropped, but the listener
                    // is still notified.
                    data?.content = sanitized
                    listener?.onContentChanged()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // no-op
            }
        })
    }

    /**
     * Bind text content to the view.
     */
    fun bindText(daoId: String, newData: Data) {
        // bindText only sets the field and never assigns data. setText also fires onTextChanged,
        // so the sanitized text goes into whatever data currently holds, not necessarily newData,
        // and the listener fires.
        binding.content.setText(newData.content)
    }

    override fun updateData(daoId: String, viewData: Data) {
        bindText(daoId, viewData)
    }

    /**
     * Data class for TextInputView.
     * Contains text content and stat target.
     */
    data class Data(
        var content: String,
        override val statTarget: String
    ) : ViewData
}
