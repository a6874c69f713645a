/*
 * An editable quote block with a content input and a speaker input, kept in step with a mutable
 * Data object. updateData fills both inputs with the watchers detached, then reattaches one shared
 * TextWatcher. From then on, each edit copies both inputs back into Data, reports them through
 * onQuoteTextChanged and revalidates with bindViews, which shows the background and error text
 * picked by Data.resolveLabel. Input filters and a key listener on the content input turn
 * newlines, empty input and backspaces at the start into focus moves, removal or merge callbacks.
 * The deleting flag marks the block after a first backspace at the start.
 */
package app.normebex

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ViewDravaVikBlockQuoteBinding
import app.clipboard.ClipboardCopier
import app.clipboard.CopyAllCallback
import app.clipboard.TextConsumer
import app.composer4.ContextStringProvider
import app.composer5.FocusListener
import app.brarenix.ViewData
import format.formatNumber
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import kotlin.math.min

class QuoteBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    FocusListener,
    CopyAllCallback.TextProvider,
    DaoDataHolder<QuoteBlockView.Data, QuoteBlockView.Listener>,
    NewlineBackspaceFilter.NewlineListener,
    NewlineFilter.EmptyInputListener {

    data class Data(
        val id: String,
        var text: String,
        var speaker: String?,
        val maxTextLength: Int,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData, ContextStringProvider {
        /**
         * Only the first matching case is reported, in this order: empty, content too long,
         * speaker too long. For example, with maxTextLength 500 and 620 characters of content, the
         * message gets the formatted values 500 and 620.
         */
        override fun resolveLabel(context: Context): String? = when {
            isEmptyQuote() -> context.getString(R.string.create_post__error_block_quote_empty_content)
            isTextOverLimit() -> context.getString(
                R.string.create_post__quote_content_limit_error,
                formatNumber(maxTextLength),
                formatNumber(text.length),
            )
            isSpeakerOverLimit() -> context.getString(
                R.string.create_post__quote_speaker_limit_error,
                formatNumber(maxTextLength),
                speaker?.let { formatNumber(it.length) },
            )
            else -> null
        }

        /**
         * The speaker check below uses the same maxTextLength as the content.
         */
        private fun isTextOverLimit() = text.length > maxTextLength

        private fun isSpeakerOverLimit() = speaker.orEmpty().length > maxTextLength

        /**
         * This counts as empty only when the content is blank but a speaker was typed. If both are
         * empty, no error is shown.
         */
        private fun isEmptyQuote() = text.isBlank() && speaker.orEmpty().isNotEmpty()
    }

    interface Listener : CopyAllCallback.TextProvider {
        fun onFocusChanged(id: String, isFocused: Boolean, view: View)
        fun onQuoteTextChanged(id: String, content: String, speaker: String)
        fun onBlockRemoved(id: String)
        fun onEmptyBackspace(id: String)
    }

    override var data: Data? = null
    override var listener: Listener? = null
    /**
     * The initializer writes the backing field directly, so the setter (which uses binding,
     * declared later) does not run during construction.
     */
    private var deleting = false
        set(value) {
            // True shows the delete background. False calls bindViews, which restores the normal
            // or error background for the current data.
            if (value) {
                binding.blockQuoteLayout.setBackgroundResource(
                    R.drawable.block_round_paragraph_delete
                )
            } else {
                data?.let { bindViews(it) }
            }
            field = value
        }

    override var daoId = ""

    private val textFilter = NewlineBackspaceFilter(this)
    private val speakerFilter = NewlineFilter(this)

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // One watcher serves both inputs, so an edit in either one sends both current texts and
        // clears the pending delete mark.
        override fun afterTextChanged(s: Editable?) {
            deleting = false
            data?.let { data ->
                data.text = binding.contentInput.printableText
                data.speaker = binding.speakerInput.printableText

                listener?.onQuoteTextChanged(
                    data.id,
                    binding.contentInput.printableText,
                    binding.speakerInput.printableText,
                )
                bindViews(data)
            }
        }
    }

    private val focusListener = View.OnFocusChangeListener { view, isFocused ->
        data?.let { data ->
            listener?.onFocusChanged(data.id, isFocused, this)
            // The watcher is still attached here, so these setText calls run afterTextChanged,
            // which stores the trimmed texts in data and notifies the listener.
            if (!isFocused) {
                // drop trailing newlines once the field loses focus
                binding.contentInput.setText(data.text.trimEnd('\n'))
                binding.speakerInput.setText(data.speaker?.trimEnd('\n'))
                bindViews(data)
            }
        }
    }

    private val clipboardInteractor: TextConsumer by lazy {
        // The lazy value is first read in init, when the copy callbacks are created.
        ClipboardCopier { context }
    }

    private val binding = ViewDravaVikBlockQuoteBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        setupListeners()

        binding.contentInput.customSelectionActionModeCallback =
            CopyAllCallback(clipboardInteractor, this)

        binding.speakerInput.customSelectionActionModeCallback =
            CopyAllCallback(clipboardInteractor, this)
    }

    /**
     * Selected text for copy-all comes from the listener, not from the inputs.
     */
    override fun getSelectedText(): CharSequence? {
        return listener?.getSelectedText()
    }

    /**
     * NewlineFilter on the speaker input calls this, and the block asks to be removed.
     */
    override fun onEmptyInput() {
        data?.id?.let { id -> listener?.onBlockRemoved(id = id) }
    }

    /**
     * Backspacing over a newline in the content moves the cursor to the end of the speaker text.
     */
    override fun onNewlineBackspace() {
        binding.speakerInput.requestFocus()
        binding.speakerInput.setSelection(binding.speakerInput.getOriginalText().length)
    }

    override fun onViewRecycled() {}

    override fun updateData(id: String, data: Data) {
        // The watchers come off first so the setText calls below do not echo data back to the
        // listener as a user edit.
        unbindWatchers()

        binding.contentInput.setText(data.text)
        binding.speakerInput.setText(data.speaker)

        bindViews(data)

        binding.contentInput.addTextChangedListener(textWatcher)
        binding.speakerInput.addTextChangedListener(textWatcher)
    }

    private fun bindViews(data: Data) {
        // The same label drives both the red border and the error text, so they always appear or
        // hide together.
        val error = data.resolveLabel(context)
        val backgroundResId = if (error == null) {
            R.drawable.block_round_paragraph
        } else {
            R.drawable.block_round_paragraph_border_red
        }
        binding.blockQuoteLayout.background =
            ContextCompat.getDrawable(context, backgroundResId)

        binding.tvTextExceedError.text = error
        binding.tvTextExceedError.visibility = if (error == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Resetting deleting also runs its setter, which rebinds the previous data.
     */
    private fun unbindWatchers() {
        binding.contentInput.removeTextChangedListener(textWatcher)
        binding.speakerInput.removeTextChangedListener(textWatcher)
        deleting = false
    }

    private fun setupListeners() {
        binding.contentInput.filters = arrayOf(textFilter)
        binding.speakerInput.filters = arrayOf(speakerFilter)

        binding.contentInput.onFocusChangeListener = focusListener
        binding.speakerInput.onFocusChangeListener = focusListener

        // backspace at the start of the content first marks the block, the next one reports it
        binding.contentInput.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                event.action == KeyEvent.ACTION_DOWN &&
                binding.contentInput.selectionStart == 0
            ) {
                // This is the second backspace at position 0 while marked, so the block reports
                // it. The mark is set only when the speaker is blank, so a quote with a speaker is
                // never reported this way.
                if (deleting) {
                    data?.id?.let { id -> listener?.onEmptyBackspace(id = id) }
                } else {
                    deleting = binding.speakerInput.printableText.isBlank()
                }
            }
            // Returning false leaves the key event unconsumed, so the input still handles the
            // delete itself.
            false
        }
    }

    override fun setFocus(isFocused: Boolean, selectionEnd: Int) {
        if (isFocused) {
            val contentInput = binding.contentInput
            // The soft keyboard is shown right away only if the input already has a size and no
            // pending layout.
            if (contentInput.width > 0 && contentInput.height > 0 && !contentInput.isLayoutRequested) {
                val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(binding.contentInput, InputMethodManager.SHOW_IMPLICIT)
            } else {
                // show the keyboard once the input has been laid out
                contentInput.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself so the keyboard is requested only once,
                        // after the first layout.
                        view.removeOnLayoutChangeListener(this)
                        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        manager?.showSoftInput(binding.contentInput, InputMethodManager.SHOW_IMPLICIT)
                    }
                })
            }

            binding.contentInput.requestFocus()
            // The cursor is clamped to the text length. For example, with 12 characters and
            // selectionEnd 40, it lands at 12.
            binding.contentInput.setSelection(
                min(binding.contentInput.getOriginalText().length, selectionEnd)
            )
        } else {
            binding.contentInput.clearFocus()
        }
    }
}
