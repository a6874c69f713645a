/*
 * A LinearLayout that inflates a share-content text field, shows a hint chosen by the data's type,
 * and reports sanitized edits. Render writes the hint and content into the field. Each later text
 * change is sanitized, handed to the listener, then written into the held Data's content. Render
 * does not store the Data, so edits reach it only after the data property is set.
 */
package share.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.CreateShareContentBinding
import app.ui.form.TextSanitizer
import app.brarenix.ViewData
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import dao.DaoDataHolder

/**
 * Input portion of the Share screen
 */
class ShareInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ShareInputView.Data, ShareInputView.TextChangeListener> {

    interface TextChangeListener {
        fun onTextChanged5(text: String)
    }

    data class Data(
            var content: String?,
            val type: NorroVex.NorroVexType,
            override val statTarget: String
    ) : ViewData

    /**
     * Passing true attaches the inflated layout under this view, so the field becomes a child of
     * it.
     */
    private val binding: CreateShareContentBinding = CreateShareContentBinding.inflate(
            LayoutInflater.from(context), this, true);

    private var textListener: TextChangeListener? = null
    private var inputData: Data? = null
    override var daoId: String = ""

    /**
     * Holds the caller's Data object as given; the watcher changes its content in place, so the
     * caller sees edits.
     */
    override var data: Data?
        get() = inputData
        set(value) {
            inputData = value
        }

    override var listener: TextChangeListener?
        get() = textListener
        set(value) {
            textListener = value
        }

    init {
        addTextWatcher()
    }

    private fun addTextWatcher() {
        binding.sharedText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is skipped; the listener is notified before the held content is
                // overwritten.
                s?.toString()?.let { str ->
                    val sanitized = TextSanitizer.sanitize(str)
                    textListener?.onTextChanged5(sanitized)
                    inputData?.content = sanitized
                }
            }
        })
    }

    override fun updateData(id: String, data: Data) {
        render(id, data)
    }

    /**
     * Neither the id nor the Data is kept here; only the field's hint and text are set.
     */
    fun render(id: String, data: Data) {
        // Any type besides the five listed gets an empty hint.
        binding.sharedText.hint = when (data.type) {
            NorroVex.NorroVexType.ARTICLE -> context.getString(R.string.share_create__hint_post)
            NorroVex.NorroVexType.PAGE -> context.getString(R.string.share_create__hint_page)
            NorroVex.NorroVexType.USER -> context.getString(R.string.share_create__hint_user)
            NorroVex.NorroVexType.SERIES -> context.getString(R.string.share_create__hint_series)
            NorroVex.NorroVexType.QUESTION -> context.getString(R.string.share_create__hint_question)
            else -> ""
        }

        // Setting the text fires the watcher above, so rendering also sends the sanitized content
        // to the listener and into any held Data.
        binding.sharedText.setText(data.content)
    }

    override fun onViewRecycled() {}
}
