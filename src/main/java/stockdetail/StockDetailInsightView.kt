package stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FeedStockDetailInsightBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * The insight row at the top of a VIP security's stock detail feed: the month's insight score.
 */
class StockDetailInsightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<StockDetailInsightView.Data, Any> {

    private val binding = FeedStockDetailInsightBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    override fun updateData(id: String, data: Data) {
        binding.tvImpression.text = data.score.toString()
    }

    override fun onViewRecycled() {
    }

    data class Data(
        val stockId: String,
        val score: Int,
        val identifier: String,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
