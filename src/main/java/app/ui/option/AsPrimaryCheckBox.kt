package app.ui.option

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * The add-card form's "use as the primary card" box: shows its label and state, and tells the
 * listener when the user changes it.
 */
class AsPrimaryCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<AsPrimaryCheckBox.Data, AsPrimaryCheckBox.Listener> {

    interface Listener {
        fun onCheckedChanged(tag: String, isChecked: Boolean)
    }

    data class Data(
        val tag: String,
        val label: String,
        val isChecked: Boolean,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Listener? = null

    private val checkBox = CheckBox(context)

    init {
        addView(checkBox)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            data?.let { listener?.onCheckedChanged(it.tag, isChecked) }
        }
    }

    override fun updateData(id: String, data: Data) {
        // Set before the data, so binding a row doesn't report the bound state as a change.
        this.data = null
        checkBox.text = data.label
        checkBox.isChecked = data.isChecked
        this.data = data
    }

    override fun onViewRecycled() {}
}
