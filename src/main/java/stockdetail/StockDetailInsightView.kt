package stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedStockDetailInsightBinding
import app.brarenix.ViewData
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder

/**
 * The insight row at the top of a VIP security's stock detail feed: the month's insight score. A tap on it opens the
 * security's insight page (its listener is told the security's symbol).
 */
class StockDetailInsightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<StockDetailInsightView.Data, StockDetailInsightView.Listener> {

    private val binding = FeedStockDetailInsightBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Listener? = null
    override var data: Data? = null
    override var daoId: String = ""

    init {
        setDebouncedClickListener({ "stock_detail:insight" }) { data?.let { listener?.onSlugClicked(it.identifier) } }
    }

    override fun updateData(id: String, data: Data) {
        binding.tvImpression.text = data.score.toString()
    }

    override fun onViewRecycled() {
    }

    interface Listener {
        /** The insight page of the security of this symbol is to open. */
        fun onSlugClicked(slug: String)
    }

    data class Data(
        val stockId: String,
        val score: Int,
        val identifier: String,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
