/*
 * An editable title field that registers itself as the text watcher and focus handler of edtTitle,
 * and keeps its bound Data in step with what the user types. updateData detaches the watcher while
 * it writes text, hint and error state. Each edit afterwards either splits the title at a typed
 * newline or stores the new text and re-renders the length error. The error comes from
 * Data.resolveLabel. When it is present, the field gets a red-bordered background and the message
 * is shown below it. The clipboard copier is created only when setupSelectionCallback first needs
 * it.
 */
package app.normebex

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.ViewDravaVikTitleBinding
import app.clipboard.ClipboardCopier
import app.clipboard.CopyAllCallback
import app.clipboard.CopyAllCallback.TextProvider
import app.clipboard.TextConsumer
import app.composer4.ContextStringProvider
import app.composer5.FocusListener
import app.brarenix.ViewData
import dao.DaoDataHolder
import format.formatNumber
import kotlin.math.min

class TitleInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyle,
),
    TextWatcher,
    FocusListener,
    DaoDataHolder<TitleInputView.Data, TitleInputView.TitleInputListener>,
    TextProvider {
    private val binding: ViewDravaVikTitleBinding

    override var data: Data? = null

    override var listener: TitleInputListener? = null

    override var daoId = ""

    /**
     * Created on first access, which only setupSelectionCallback triggers. The copier's lambda
     * returns this view's context.
     */
    private val clipboardInteractorLazy = lazy<TextConsumer> { createClipboardInteractor(context) }

    private fun getClipboardInteractor(): TextConsumer {
        return clipboardInteractorLazy.value
    }

    init {

        val layoutInflater = LayoutInflater.from(context)
        binding = ViewDravaVikTitleBinding.inflateWithParent(layoutInflater, this, true)

        setupListeners()
    }

    private fun setupListeners() {
        binding.edtTitle.addTextChangedListener(this)
        binding.edtTitle.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(this, view, hasFocus) }
    }

    private fun onFocusChanged(titleInputView: TitleInputView, view: View, hasFocus: Boolean) {
        // Focus changes are ignored until updateData has bound a Data.
        val data = titleInputView.data ?: return

        titleInputView.listener?.onFocusChanged(data.id, hasFocus, titleInputView)

        // The error is refreshed when focus is lost, not when it is gained.
        if (!hasFocus) {
            titleInputView.renderTitleError(data)
        }
    }

    private fun createClipboardInteractor(context: Context): ClipboardCopier {
        return ClipboardCopier { context }
    }

    fun setupSelectionCallback() {
        binding.edtTitle.customSelectionActionModeCallback = CopyAllCallback(getClipboardInteractor(), this)
    }

    override fun updateData(id: String, data: Data) {
        // Detaching first keeps the programmatic setText from reaching onTextChanged, which would
        // write data.text again and send a selection callback to the listener.
        binding.edtTitle.removeTextChangedListener(this)
        bindText(data)
        bindHint(data)
        renderTitleError(data)
        binding.edtTitle.addTextChangedListener(this)
    }

    private fun bindHint(data: Data) {
        binding.edtTitle.hint = context.getString(data.hint)
    }

    private fun bindText(data: Data) {
        binding.edtTitle.setText(data.text)
    }

    private fun renderTitleError(data: Data) {
        val errorText = data.resolveLabel(context)

        // A non-null errorText, meaning the text is over the limit, selects the red-bordered
        // drawable. Otherwise the plain one is used.
        val background = if (errorText != null) {
            com.meltatra.longtunman.R.drawable.block_round_paragraph_border_red
        } else {
            com.meltatra.longtunman.R.drawable.block_round_paragraph
        }
        binding.edtTitle.background = ContextCompat.getDrawable(context, background)

        binding.tvTextExceedError.text = errorText.orEmpty()
        binding.tvTextExceedError.isVisible = errorText != null
    }

    override fun onViewRecycled() {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val s = s ?: return
        val data = data ?: return

        // A typed newline splits the title; the text after it is handed to the listener.
        if (s.substring(start, start + count) == "\n") {
            val beforeChanged = s.substring(0, start)
            val afterChanged = s.substring(start + count, s.length)
            listener?.onNewlineEntered(data.id, afterChanged, beforeChanged)
            // The watcher is still attached here, so this setText re-enters onTextChanged with
            // "Hel" as the inserted text. That call takes the else branch, which stores data.text
            // and re-renders the error.
            binding.edtTitle.setText(beforeChanged)
        } else {
            // Data is updated in place, so the bound object always holds the latest typed text.
            data.text = s.toString()
            renderTitleError(data)
            listener?.onSelectionChanged(data.id, s, binding.edtTitle.selectionStart)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun setFocus(hasFocus: Boolean, pagerOffset: Int) {
        if (hasFocus) {
            binding.edtTitle.requestFocus()
            // The caret is clamped to the text length, so a pagerOffset of 10 on a 4-character
            // title puts it at 4.
            binding.edtTitle.setSelection(min(binding.edtTitle.getOriginalText().length, pagerOffset))
        } else {
            binding.edtTitle.clearFocus()
        }
    }

    override fun getSelectedText(): CharSequence? {
        // Selected text comes from the listener, and the result is null when no listener is set.
        return listener?.getSelectedText()
    }

    data class Data(
        val id: String,
        var text: String,
        private val maxTextLength: Int,
        @param:StringRes val hint: Int,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData, ContextStringProvider {
        /**
         * The check is strictly greater than, so a title exactly maxTextLength long is valid. With
         * a limit of 100, 101 characters is an error.
         */
        private val hasTextLengthExceed: Boolean get() = text.length > maxTextLength

        private fun getExceedErrorMessage(context: Context): String? {
            if (hasTextLengthExceed) {
                // The formatted limit comes first in the message, then the current length.
                return context.getString(
                    com.meltatra.longtunman.R.string.create_post__title_limit_error,
                    maxTextLength.formatNumber(),
                    text.length.formatNumber(),
                )
            }
            return null
        }

        override fun resolveLabel(context: Context): String? {
            return getExceedErrorMessage(context)
        }
    }

    interface TitleInputListener : TextProvider {

        fun onFocusChanged(id: String, gainFocus: Boolean, fromView: View)

        fun onNewlineEntered(id: String, s: String, formerText: String)

        fun onSelectionChanged(id: String, title: CharSequence, selectionStart: Int)
    }
}
