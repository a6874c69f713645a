/*
 * Keeps an edit field and Data's questionDescription in step both ways. updateData puts the
 * description into the field, and each edit is written back into the held Data and reported
 * through TitleListener.onTitleChanged.
 */
package app.photo.insert

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.CreateQuestionDescriptionBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * A view to fill in the question prompt (or description).
 */
class QuestionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<QuestionTitleView.Data, QuestionTitleView.TitleListener> {

    private val binding = CreateQuestionDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override var listener: TitleListener? = null

    override var daoId: String = ""
    init {
        addTextWatcher()
    }

    private fun addTextWatcher() {
        binding.descriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // A null editable is reported as an empty string, so the listener always gets a
            // non-null title.
            override fun afterTextChanged(editable: Editable?) {
                val title = editable?.toString().orEmpty()
                // Edits go into whatever Data the data property holds; updateData does not assign
                // it.
                this@QuestionTitleView.data?.questionDescription = title
                listener?.onTitleChanged(title)
            }
        })
    }

    override fun updateData(id: String, data: Data) {
        // setText fires the watcher, so binding also reports the description to the listener, and
        // a null description is reported as an empty string.
        binding.descriptionEditText.setText(data.questionDescription)
    }

    override fun onViewRecycled() {
    }

    data class Data(
        var questionDescription: String?,
        override val statTarget: String,
    ) : ViewData

    interface TitleListener {
        fun onTitleChanged(title: String)
    }
}
