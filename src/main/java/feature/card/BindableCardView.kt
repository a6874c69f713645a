/*
 * A FrameLayout card that inflates the SimilarQuestionsBinding layout into itself and acts as a
 * DaoDataHolder keyed by a string id, holding a Data value that carries only a stat target.
 */
package feature.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SimilarQuestionsBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

class BindableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<BindableCardView.Data, Any> {

    data class Data(override val statTarget: String) : ViewData

    /**
     * Inflating with this card as parent and attaching at once adds the layout as a child at
     * construction, before any data arrives.
     */
    private val binding = SimilarQuestionsBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId = ""
    override var listener: Any? = null
    override var data: Data? = null

    /**
     * Forwards to bindItem with the same id and data; it does not assign the data property, which
     * only setData does.
     */
    override fun updateData(id: String, data: Data) = bindItem(id, data)

    /**
     * setData casts to Data, so any other ViewData throws ClassCastException.
     */
    fun setData(data: ViewData) {
        this.data = data as Data
    }

    override fun onViewRecycled() { /* no-op */ }

    fun bindItem(id: String, data: Data) {}
}
