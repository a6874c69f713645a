package stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewFeedStockDetailMoreArticleBinding
import app.brarenix.ViewData
import dao.DaoDataHolder

/**
 * The row under the first page of a locked security's articles: how many more articles there are.
 */
class StockDetailMoreArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<StockDetailMoreArticleView.Data, Any> {

    private val binding = ViewFeedStockDetailMoreArticleBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null
    override var data: Data? = null
    override var daoId: String = ""

    override fun updateData(id: String, data: Data) {
        binding.unlockText.text = "+${data.countRemaining}"
    }

    override fun onViewRecycled() {
    }

    data class Data(
        val countRemaining: Long,
        val code: String,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
