/*
 * A card view that shows a name and reports taps on its title to a listener with the bound item's
 * id and name. The click handler reads the data and listener properties at tap time, so whatever
 * was assigned last is used. updateData only sets the title text and does not store the data.
 */
package app.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.binding.ViewLocationCategoryBinding
import dao.DaoDataHolder

class ItemCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ItemCardView.Data, ItemCardView.CardClickListener> {

    interface CardClickListener {
        fun onCardClick(cardId: String, cardName: String)
    }

    data class Data(
        val id: String,
        val name: String,
        override val statTarget: String
    ) : ViewData

    private val binding = ViewLocationCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: CardClickListener? = null
    override var data: Data? = null
    override var daoId: String = ""

    init {
        binding.apply {
            // Without assigned data a tap does nothing, and the view tag is always null.
            vTitle.setDebouncedClickListener(
                viewTag = { null },
                listener = { data?.let { item -> listener?.onCardClick(item.id, item.name) } }
            )
        }
    }

    override fun updateData(id: String, data: Data) {
        binding.vTitle.text = data.name
    }

    override fun onViewRecycled() {
        // Nothing to release
    }
}
