/*
 * A read-only question block that shows Data.questionTitle in its title view whenever updateData
 * is called; its Data never reports a label, and the block takes an untyped listener that it does
 * not use.
 */
package app.normebex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.composer4.ContextStringProvider
import app.brarenix.ViewData
import app.binding.ViewDravaVikQuestionBinding
import dao.DaoDataHolder

class QuestionBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<QuestionBlockView.Data, Any> {
    private val binding =
        ViewDravaVikQuestionBinding.inflate(LayoutInflater.from(context), this, true)

    data class Data(
        val questionTitle: String,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData,
        ContextStringProvider {
        override fun resolveLabel(context: Context): String? = null
    }

    override var daoId: String = ""
    override var data: Data? = null

    override var listener: Any? = null

    /**
     * Only the title text changes here; the data and daoId properties keep whatever values they
     * already hold.
     */
    override fun updateData(id: String, data: Data) {
        binding.title.text = data.questionTitle
    }

    override fun onViewRecycled() = Unit
}
