/*
 * Edits one paragraph block, whose text is shown after a list prefix and always starts with a
 * zero-width space, with another after every line break. beforeTextChanged and onTextChanged spot
 * a removed or inserted line break and record a cursor position in zeroWidthCount.
 * afterTextChanged then either stores the sanitized text and reports its lines to the listener, or
 * repairs the markers and sets the text again. The updating flag makes that rewrite's own
 * callbacks take the plain store path. Backspace on a blank block first marks it for deletion,
 * then asks the listener to delete it.
 */
package app.normebex

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.binding.ParagraphListingBinding
import app.clipboard.ClipboardCopier
import app.clipboard.CopyAllCallback
import app.clipboard.TextConsumer
import app.composer4.ContextStringProvider
import app.composer5.FocusListener
import app.feed.util.TextTruncator
import app.injection2.ApplicationHolder
import app.ui.form.sanitize
import app.brarenix.ViewData
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatNumber

class ParagraphEditView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    FocusListener,
    CopyAllCallback.TextProvider,
    TextWatcher,
    DaoDataHolder<ParagraphEditView.Data, ParagraphEditView.ParagraphListener>,
    CaptionInputFilter.NewlineListener {

    // A mutable per-block model whose resolveLabel returns an error message while a limit is
    // exceeded, and null otherwise.
    data class Data(
        private val id: String,
        private var prefix: String,
        private var text: String,
        private val maxTextLength: Int,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData, ContextStringProvider {

        private val maxLines = 99

        fun getId(): String = id

        fun getPrefix(): String = prefix

        fun getText(): String = text

        /**
         * Splitting on line breaks yields one more piece than there are breaks, so 99 breaks give
         * 100 pieces and exceed the limit.
         */
        private fun exceedsLineLimit(): Boolean = text.split("\n").size > maxLines

        private fun exceedsLengthLimit(): Boolean = text.length > maxTextLength

        fun setPrefix(p: String) {
            prefix = p
        }

        fun setText(t: String) {
            text = t
        }

        override fun resolveLabel(context: Context): String? {
            return when {
                // The length error wins over the line error: with a limit of 500 and 520
                // characters, the message is built from 500 and 520 even if the line limit is also
                // exceeded.
                exceedsLengthLimit() -> context.getString(
                    R.string.create_post__paragraph_limit_error,
                    maxTextLength.formatNumber(),
                    text.length.formatNumber()
                )

                exceedsLineLimit() -> context.getString(R.string.create_post__listing_limit_error)
                else -> null
            }
        }
    }

    // This extends TextProvider, so this view's getSelectedText can be delegated here.
    interface ParagraphListener : CopyAllCallback.TextProvider {
        fun onTextLinesChanged(id: String, lines: List<String>)

        fun onFocusChanged(id: String, focused: Boolean, view: View)

        fun onDeleteRequested(id: String)

        fun onBlockRemoved(id: String)
    }

    private val binding = ParagraphListingBinding.inflate(LayoutInflater.from(context), this, true)
    // Set only while afterTextChanged rewrites the text, so the TextWatcher callbacks skip change
    // tracking and the nested afterTextChanged just stores the result.
    private var updating = false
    override var data: Data? = null
    override var listener: ParagraphListener? = null
    // Set by the first backspace on a blank block; a second backspace while it is set requests
    // deletion. It also selects the background in updateErrorState.
    private var deleting = false
    private val filter: CaptionInputFilter
    // Set in onTextChanged and beforeTextChanged respectively, consumed and cleared by
    // afterTextChanged.
    private var newlineInserted = false
    private var newlineDeleted = false
    // The cursor position to restore after a rewrite: the start of a removed range or the end of
    // inserted text. It moves by one for each marker added or line break removed.
    private var zeroWidthCount = 0
    override var daoId: String = ""
    // Reading clipboardInteractor in init triggers creation, so this is built while the view is
    // constructed.
    private val clipboardLazy: Lazy<TextConsumer> = lazy {
        createClipboardInteractor(context)
    }
    private val clipboardInteractor: TextConsumer by clipboardLazy

    private fun createClipboardInteractor(context: Context): TextConsumer = ClipboardCopier { context }

    init {
        // The filter must exist before setupListeners installs it on the edit text.
        filter = CaptionInputFilter(this)
        setupListeners()

        binding.edtContent.customSelectionActionModeCallback = CopyAllCallback(clipboardInteractor, this)
        // Indent the hint so it starts after the list prefix
        val lp = binding.hint.layoutParams as? ViewGroup.MarginLayoutParams
        // The left margin is the measured width of the prefix characters plus 6 scaled units.
        lp?.setMargins(
            ApplicationHolder.application.textTruncator().measure(
                TextTruncator.TruncationType.BlockListing.prefixCharCount
            ) + ApplicationHolder.application.screenManager.scaleDimension(6f).toInt(),
            0,
            0,
            0
        )
    }

    override fun updateData(id: String, data: Data) {
        rebind(id, data)
    }

    override fun onViewRecycled() {
    }

    fun rebind(id: String, data: Data) {
        this.data = data
        // The delete marking is cleared before the new text is set. setText runs through this
        // view's TextWatcher, because updating is not set here.
        setDeleting(false)
        setFormattedText(data.getPrefix(), data.getText())
    }

    // The error border takes priority over the delete background. The error text view is visible
    // only while resolveLabel returns a message.
    private fun updateErrorState(data: Data) {
        data.resolveLabel(context).also {
            binding.edtContent.background = ContextCompat.getDrawable(
                context,
                if (it != null) {
                    R.drawable.block_round_paragraph_border_red
                } else if (deleting) {
                    R.drawable.block_round_paragraph_delete
                } else {
                    R.drawable.block_round_paragraph
                }
            )
            binding.tvTextExceedError.text = it
            binding.tvTextExceedError.visibility = if (it == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun setPrefix(newPrefix: String) {
        data?.setPrefix(newPrefix)
        data?.let { data ->
            val start = binding.edtContent.selectionEnd
            setFormattedText(data.getPrefix(), data.getText())
            setTextSelection(start)
        }
    }

    override fun setFocus(hasFocus: Boolean, selection: Int) {
        if (hasFocus) {
            // The keyboard is shown only once the edit text is laid out; otherwise a one-shot
            // layout listener removes itself and shows it. Focus and selection are applied right
            // away in both cases.
            if (binding.edtContent.isLaidOut && !binding.edtContent.isLayoutRequested) {
                showKeyboard()
            } else {
                binding.edtContent.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            showKeyboard()
                        }
                    }
                )
            }
            binding.edtContent.requestFocus()
            setTextSelection(selection)
        } else {
            binding.edtContent.clearFocus()
        }
    }

    private fun showKeyboard() {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(binding.edtContent, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun getSelectedText(): CharSequence? = listener?.getSelectedText()

    override fun onNewline() {
        data?.let { data ->
            var lastNonNewline = ""
            for (i in data.getText().indices.reversed()) {
                if (data.getText()[i] != '\n' && data.getText()[i] != '\u200B') {
                    lastNonNewline = data.getText().substring(0, i + 1)
                    break
                }
            }
            setFormattedText(data.getPrefix(), lastNonNewline)
            listener?.onBlockRemoved(data.getId())
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        data?.let { data ->
            var text = editable?.toString() ?: ""
            // When only the marker remains, the delete marking is left untouched; any other
            // content clears it.
            val newTextIsZeroWidth = editable?.toString() == "\u200B"
            if (!newTextIsZeroWidth) setDeleting(false)
            // Plain path: the sanitized text is stored and decides the hint, while the reported
            // lines come from the unsanitized text.
            if (updating || !(newlineInserted || newlineDeleted)) {
                data.setText(text.sanitize())
                setHintVisible(text.sanitize().isEmpty())
                updateErrorState(data)
                listener?.onTextLinesChanged(data.getId(), text.split("\n"))
                return
            }
            // Every line break is followed by a zero-width space; re-add or strip the markers and reformat
            if (newlineInserted) {
                text = "\n(?!\u200B)".toRegex().replace(text) {
                    zeroWidthCount++
                    "${it.value}\u200B"
                }
            } else if (newlineDeleted) {
                // A bare line break means its marker was deleted, so the break is removed too and
                // the cursor steps back one.
                text = "\n(?!\u200B)".toRegex().replace(text) {
                    zeroWidthCount--
                    ""
                }
                // This strips markers left without a preceding break, the leading one included;
                // setFormattedText puts the leading marker back.
                text = "(?<!\n)\u200B".toRegex().replace(text) {
                    ""
                }
            }
            updating = true
            newlineInserted = false
            newlineDeleted = false
            setFormattedText(data.getPrefix(), text)
            // The recorded position is applied, then reset so the next edit starts from zero.
            setTextSelection(zeroWidthCount)
            zeroWidthCount = 0
            updating = false
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        if (updating) return
        if (count > 0) {
            val removed = sequence?.subSequence(start, count + start)?.toString()
            // Removing any line break or marker, including the leading one, routes the next
            // afterTextChanged into the repair path.
            if (removed?.contains("\n") == true || removed?.contains("\u200B") == true) {
                newlineDeleted = true
                zeroWidthCount = start
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (updating) return
        if (count > 0) {
            val inserted = sequence?.subSequence(start, start + count)?.toString()
            if (inserted?.contains("\n") == true) {
                newlineInserted = true
                zeroWidthCount = start + count
            }
        }
    }

    private fun setupListeners() {
        // This replaces any filters set on the edit text from its layout.
        binding.edtContent.filters = arrayOf(filter)

        binding.edtContent.addTextChangedListener(this)
        binding.edtContent.setOnFocusChangeListener { _, hasFocus ->
            data?.let { data ->
                listener?.onFocusChanged(data.getId(), hasFocus, this)
                // Losing focus refreshes the error state, which also replaces a delete background
                // left by setDeleting.
                if (!hasFocus) {
                    updateErrorState(data)
                }
            }
        }

        // Backspace on a blank block first marks it for deletion, a second press requests removal
        binding.edtContent.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && binding.edtContent.printableText.isBlank()) {
                if (deleting) {
                    data?.let { data ->
                        listener?.onDeleteRequested(data.getId())
                    }
                } else {
                    setDeleting(true)
                }
            }

            // Returning false lets the edit text still handle the key itself.
            false
        }
    }

    private fun setFormattedText(prefix: String, text: String) {
        val formatted = if (text.startsWith('\u200B')) {
            text
        } else {
            "\u200B$text"
        }

        binding.edtContent.setText(
            ApplicationHolder.application.textTruncator().truncate(
                prefix,
                formatted,
                TextTruncator.TruncationType.BlockListing
            )
        )
    }

    private fun setTextSelection(i: Int) {
        // Positions of 0 or below become 1, keeping the cursor after the leading marker. The
        // result is clamped to the text length.
        binding.edtContent.setSelection(minOf(binding.edtContent.getOriginalText().length, if (i > 0) i else 1))
    }

    private fun setDeleting(enabled: Boolean) {
        if (enabled) {
            // The background is set directly, overriding any error border until updateErrorState
            // runs again.
            binding.edtContent.setBackgroundResource(R.drawable.block_round_paragraph_delete)
        } else {
            binding.edtContent.setBackgroundResource(R.drawable.block_round_paragraph)
        }

        deleting = enabled
    }

    private fun setHintVisible(visible: Boolean) {
        binding.hint.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
