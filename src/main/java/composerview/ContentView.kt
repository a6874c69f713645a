package composerview

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import app.binding.ViewDravaVikPodcastContentBinding
import app.brarenix.ViewData
import app.composer5.FocusListener
import dao.DaoDataHolder

/**
 * The podcast form's description row (composer3.ComposerAdapter's CONTENT): the text under the
 * title, reporting each edit to the form (onContentChanged) and taking the cursor when the form
 * moves it here.
 */
class ContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<ContentView.Data, ContentView.ContentListener>, FocusListener {

    interface ContentListener {
        fun onContentChanged(content: String)
    }

    data class Data(
        val content: String,
        override val statTarget: String
    ) : ViewData

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: ContentListener? = null

    private val binding = ViewDravaVikPodcastContentBinding.inflate(LayoutInflater.from(context), this, true)

    // Off while a bind sets the text, so only the user's edits are reported.
    private var reporting = true

    init {
        binding.text.doAfterTextChanged { text: Editable? ->
            if (reporting) listener?.onContentChanged(text?.toString().orEmpty())
        }
    }

    override fun updateData(id: String, data: Data) {
        if (binding.text.text?.toString() != data.content) {
            reporting = false
            binding.text.setText(data.content)
            reporting = true
        }
    }

    override fun setFocus(isFocus: Boolean, pos: Int) {
        if (isFocus) {
            binding.text.requestFocus()
            binding.text.setSelection(pos.coerceIn(0, binding.text.length()))
        } else {
            binding.text.clearFocus()
        }
    }

    override fun onViewRecycled() {
    }
}
