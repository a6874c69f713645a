/*
 * An editable paragraph block: it shows a Data item's text in an EditText, reports focus changes
 * and backspace at the start of the field to a ParagraphListener, and asks that listener whether
 * each edit is accepted, reverting edits it rejects. updateData pushes new text with the
 * TextWatcher detached and then reattaches it, so afterTextChanged only reacts to user edits.
 * Accepted edits are written back into Data.text, and Data.resolveLabel drives the red border and
 * the length error, rechecked on focus loss, on each edit and on rebinding. setFocus moves focus
 * and the cursor and shows the keyboard once the field is laid out.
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
import androidx.core.view.isVisible
import app.clipboard.ClipboardCopier
import app.clipboard.CopyAllCallback
import app.composer4.ContextStringProvider
import app.composer5.FocusListener
import app.brarenix.ViewData
import app.binding.ViewDravaVikParagraphBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import format.formatNumber
import kotlin.math.min

class ParagraphBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    FocusListener,
    TextWatcher,
    CopyAllCallback.TextProvider,
    DaoDataHolder<ParagraphBlockView.Data, ParagraphBlockView.ParagraphListener> {

    /**
     * Every callback is keyed by the bound Data.id, and the listener also supplies the selected
     * text that CopyAllCallback reads through this view.
     */
    interface ParagraphListener : CopyAllCallback.TextProvider {
        fun onFocusChanged(blockId: String, hasFocus: Boolean, view: View)

        fun onBackspaceAtStart(blockId: String, text: String)

        /**
         * cursorSelection is the field's selection start after the edit; returning false makes
         * afterTextChanged put Data.text back, and with no listener set every edit is accepted.
         */
        fun acceptsText(blockId: String, text: CharSequence, cursorSelection: Int): Boolean
    }

    /**
     * Although lazy, it is read in init, so it is created together with the view; the context is
     * passed as a lambda and read when the copier uses it.
     */
    private val clipboardInteractor =
        lazy {
            ClipboardCopier(
                getContext = { context },
            )
        }

    /**
     * text is mutable because afterTextChanged stores each accepted edit in it, so the bound
     * instance always holds the current paragraph text.
     */
    data class Data(
        val id: String,
        var text: String,
        val maxTextLength: Int,
        val hint: String = "",
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData,
        ContextStringProvider {
        /** Internal helper to check if data exceeds limit */
        private val isContentLengthExceeded: Boolean
            get() = text.length > maxTextLength

        /**
         * Gives an error label only when the text is longer than the limit: with maxTextLength 500
         * and 512 characters, the message is formatted with 500 and 512, while exactly 500
         * characters gives null.
         */
        override fun resolveLabel(context: Context): String? =
            if (isContentLengthExceeded) {
                context.getString(
                    R.string.create_post__paragraph_limit_error,
                    maxTextLength.formatNumber(),
                    text.length.formatNumber(),
                )
            } else {
                null
            }
    }

    override var listener: ParagraphListener? = null
    override var data: Data? = null
    private var isDeleting = false
    private val binding = ViewDravaVikParagraphBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""

    init {
        initListeners()
        binding.edtContent.customSelectionActionModeCallback = CopyAllCallback(
            clipboardInteractor = clipboardInteractor.value,
            listener = this,
        )
    }

    private fun initListeners() {
        with(binding.edtContent) {
            // Focus events are ignored while no data is bound; validation is shown only when focus
            // is lost, while gaining focus just notifies the listener, which receives the whole
            // block view rather than the EditText.
            setOnFocusChangeListener { view, hasFocus ->
                data?.let { it ->
                    listener?.onFocusChanged(it.id, hasFocus, this@ParagraphBlockView)

                    if (!hasFocus) {
                        showValidationErrors(it)
                    }
                }
            }

            // Returning false lets the EditText still handle the key; the listener is told only
            // when the cursor sits at position 0, whether or not the field is empty.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    val text = binding.edtContent.getPrintableText()
                    if (binding.edtContent.selectionStart == 0) {
                        data?.let { listener?.onBackspaceAtStart(it.id, text) }
                    }
                }
                false
            }
        }
    }

    /**
     * The hint is shown only while the paragraph text is empty.
     */
    private fun updateHint(paragraphData: Data) {
        val hint = if (paragraphData.text.isNotEmpty()) {
            ""
        } else {
            context.getString(R.string.article__block_detail_hint)
        }

        binding.edtContent.setHint(hint)
    }

    /**
     * Both afterTextChanged and updateData call showValidationErrors after this, which sets the
     * background again, so the validation drawable is the one left on screen.
     */
    private fun setDeleting(deleting: Boolean) {
        if (deleting) {
            binding.edtContent.setBackgroundResource(R.drawable.block_round_paragraph_delete)
        } else {
            binding.edtContent.setBackgroundResource(R.drawable.block_round_paragraph)
        }
        isDeleting = deleting
    }

    override fun afterTextChanged(s: Editable?) {
        setDeleting(false)
        data?.let { it ->
            val acceptText = listener?.acceptsText(it.id, s ?: "", binding.edtContent.selectionStart) ?: true

            if (acceptText) {
                it.text = (s ?: "").toString()
                updateHint(it)
                showValidationErrors(it)
            } else {
                // restore the previous text when the new one is not accepted
                if (s != null && s.isNotEmpty()) {
                    // The watcher is removed during the replace so that writing the old text back
                    // does not re-enter afterTextChanged.
                    binding.edtContent.removeTextChangedListener(this)
                    s.replace(0, s.length, it.text)
                    binding.edtContent.addTextChangedListener(this)
                }
                updateHint(it)
                showValidationErrors(it)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun onViewRecycled() = Unit

    /**
     * Call before moving to a new block so that the TextWatcher does
     * not fire while the new paragraph's text is being pushed in.
     */
    private fun detachTextWatcher() {
        binding.edtContent.removeTextChangedListener(this)
        setDeleting(false)
    }

    /**
     * The data argument is used only for display; the data property read by the focus, key and
     * text callbacks is not assigned here.
     */
    override fun updateData(id: String, data: Data) {
        // Removing the watcher before setText keeps the pushed text from reaching acceptsText or
        // overwriting Data.text, and removing it before adding it again keeps a single
        // registration across repeated rebinds.
        detachTextWatcher()

        binding.edtContent.setText(data.text)
        updateHint(data)
        showValidationErrors(data)

        binding.edtContent.addTextChangedListener(this)
    }

    /** Toggle field focus. When focusing, shows the IME once the field has been laid out. */
    override fun setFocus(hasFocus: Boolean, expectedCursorPosition: Int) {
        if (hasFocus) {
            val editText = binding.edtContent
            val showIme = { ->
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(binding.edtContent, InputMethodManager.SHOW_IMPLICIT)
            }
            // A field that already has a size and no pending layout gets the keyboard at once;
            // otherwise a one-shot layout listener removes itself on the first layout change and
            // shows it then.
            if (editText.width > 0 && editText.height > 0 && !editText.isLayoutRequested) {
                showIme()
            } else {
                editText.addOnLayoutChangeListener(
                    object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            v?.removeOnLayoutChangeListener(this)
                            showIme()
                        }
                    },
                )
            }
            // Focus is requested right away, even when showing the keyboard waits for the layout
            // callback.
            binding.edtContent.requestFocus()
            // The cursor is clamped to the text length: with 10 characters and an expected
            // position of 25, it lands at 10.
            binding.edtContent.setSelection(min(binding.edtContent.getOriginalText().length, expectedCursorPosition))
        } else {
            binding.edtContent.clearFocus()
        }
    }

    /**
     * Delegates to the listener and returns null when none is set.
     */
    override fun getSelectedText(): CharSequence? = listener?.getSelectedText()

    /**
     * A non-null label switches to the red-bordered background and shows the message below the
     * field; null restores the plain background and hides it.
     */
    private fun showValidationErrors(paragraphData: Data) {
        val shortErrorText = paragraphData.resolveLabel(context)
        val showErrorState = shortErrorText != null
        val backgroundRes =
            if (showErrorState) {
                R.drawable.block_round_paragraph_border_red
            } else {
                R.drawable.block_round_paragraph
            }
        binding.edtContent.background = ContextCompat.getDrawable(context, backgroundRes)
        binding.tvTextExceedError.text = shortErrorText
        binding.tvTextExceedError.isVisible = showErrorState
    }
}
