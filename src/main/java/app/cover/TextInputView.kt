/*
 * An input field that sanitizes each text change, mirrors the result into the current Data's
 * content, and reports it to the listener. updateData replaces the field's text, and the watcher
 * reacts to that as to typing. Focus changes are posted to the view's queue, and the cursor
 * position is clamped to the text length before focus is requested.
 */
package app.cover

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.composer5.FocusListener
import app.ui.form.TextSanitizer
import app.brarenix.ViewData
import app.binding.DravaVikVideoContentBinding
import dao.DaoDataHolder

class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FocusListener,
    DaoDataHolder<TextInputView.Data, TextInputView.Listener> {

    interface Listener {

        fun onContentChanged(content: String)

    }

    data class Data(
        var content: String,
        override val statTarget: String
    ) : ViewData

    override var listener: Listener? = null
    override var data: Data? = null

    override var daoId: String = ""

    private val binding = DravaVikVideoContentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        addTextWatcher()
    }

    private fun addTextWatcher() {
        binding.edtText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only data and the listener receive the sanitized text; the field keeps whatever
                // was typed.
                val newText = TextSanitizer.sanitize(s.toString())
                data?.content = newText
                listener?.onContentChanged(newText)
            }
        })
    }

    override fun updateData(id: String, data: Data) = updateText(id, data)

    override fun onViewRecycled() {
    }

    override fun setFocus(focus: Boolean, position: Int) {
        // Posting runs the focus change after work already queued, such as a pending setText or
        // layout.
        post {
            applyFocus(focus, this, position)
        }
    }

    private fun applyFocus(focus: Boolean, holder: FocusListener, position: Int) {
        if (focus) {
            // The cursor is clamped to the text length: a length of 5 with position 12 puts it at
            // 5. A negative position passes through unchanged.
            val length: Int = binding.edtText.originalText.length
            val pos = Math.min(length, position)
            binding.edtText.setSelection(pos)
            binding.edtText.requestFocus()
        } else {
            binding.edtText.clearFocus()
        }
    }

    private fun updateText(id: String, data: Data) {
        // setText triggers onTextChanged, so binding also sends the bound content to the listener.
        binding.edtText.setText(data.content)
    }


}
