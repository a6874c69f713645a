package app.feed11

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.BoostNameBinding
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.SimpleFormTextField
import dao.DaoDataHolder

/**
 * Text input view.
 * Delegates to SimpleFormTextField for actual text input handling.
 */
class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<TextFieldView.Data, TextFieldView.TextFieldListener> {

    private val binding = BoostNameBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var listener: TextFieldListener? = null

    override var daoId: String = ""

    /**
     * Property initializers and init blocks run in source order, so binding is already inflated
     * here; moving this block above it would leave binding null.
     */
    init {
        applyTextFieldStyle()
    }

    /**
     * Applies rounded border style with gray color to the text field
     * and sets up its input configuration.
     */
    private fun applyTextFieldStyle() {
        // Background is only applied when the drawable resolves
        ContextCompat.getDrawable(context, R.drawable.block_round_border_gray)?.let { drawable ->
            binding.nameField.setEditTextBackground(drawable)
        }

        // Configure input behavior: one line of text that moves on to the next field (the field's
        // defaults), at most 6 characters
        binding.nameField.config = SimpleFormTextField.FieldConfig()
        binding.nameField.setFilters(arrayOf(InputFilter.LengthFilter(6)))
    }

    /**
     * Binds text field data to the view.
     * Nothing is bound while no listener is set.
     */
    fun bindTextField(daoId: String, data: Data) {
        val currentListener = getTextFieldListener() ?: return
        binding.nameField.bindData(daoId, data.textFieldData)
        binding.nameField.setupViewListener(currentListener)
    }

    // --- Listener management ---

    fun getTextFieldListener(): TextFieldListener? = listener

    override fun onViewRecycled() {
    }

    override fun updateData(daoId: String, data: Data) {
        // Updates arriving before a listener is set are dropped, not kept for later, and the data
        // field is left as setData stored it.
        bindTextField(daoId, data)
    }

    /**
     * Data structure for text field view.
     */
    data class Data(
        val textFieldData: SimpleFormTextField.Data,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    /**
     * Listener interface for text field interactions.
     */
    interface TextFieldListener : SimpleFormTextField.Listener
}
